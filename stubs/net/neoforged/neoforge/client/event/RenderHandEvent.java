// Stand-in for NeoForge's RenderHandEvent: posted before each hand is drawn; cancelling it hides the hand.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.*;

public class RenderHandEvent extends Event implements ICancellableEvent {
	private final ItemStack stack;
	public RenderHandEvent(ItemStack stack) { this.stack = stack; }
	public ItemStack getItemStack() { return stack; }
}
