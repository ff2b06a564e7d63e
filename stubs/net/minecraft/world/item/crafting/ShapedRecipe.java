// Stand-in for Minecraft's ShapedRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

/**
 * A bare record with no matching logic, unlike Minecraft's class.
 */
public record ShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result) implements CraftingRecipe { }
