// Stand-in for Minecraft's Ingredient: the items that fit a recipe slot.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient {
	public static final Ingredient EMPTY = new Ingredient();
	private final ItemLike[] items;
	private Ingredient(ItemLike... items) { this.items = items; }
	public static Ingredient of(ItemLike... items) { return new Ingredient(items); }
	public ItemStack[] getItems() { return Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new); }
}
