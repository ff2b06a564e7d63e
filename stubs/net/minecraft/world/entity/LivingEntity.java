// Stand-in for Minecraft's LivingEntity: the items in its hands and the item it is using.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private ItemStack mainHand = ItemStack.EMPTY;
	private ItemStack offHand = ItemStack.EMPTY;
	private ItemStack useItem = ItemStack.EMPTY;
	private int useItemRemaining;
	public LivingEntity(Level level) { super(level); }
	public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
		else offHand = stack;
	}
	public ItemStack getMainHandItem() { return mainHand; }
	public ItemStack getOffhandItem() { return offHand; }
	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) {
			useItem = stack;
			useItemRemaining = stack.getItem().getUseDuration(stack, this);
		}
	}
	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public ItemStack getUseItem() { return useItem; }
	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}
	public void releaseUsingItem() {
		if (isUsingItem()) useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining);
		stopUsingItem();
	}
	public void tick() {
		if (isUsingItem()) {
			useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
			// Reaching zero only stops the use in this stub; Minecraft also completes it, which
			// calls the item's finishUsingItem.
			if (isUsingItem() && --useItemRemaining <= 0) stopUsingItem();
		}
	}
}
