// Stand-in for Minecraft's Item: the hooks the host calls, with the host's defaults.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
	private final int maxStackSize;
	public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
	@Override
	public Item asItem() { return this; }
	public int getMaxStackSize() { return maxStackSize; }
	public String getDescriptionId() {
		var id = BuiltInRegistries.ITEM.getKey(this);
		return "item." + id.namespace() + "." + id.path();
	}
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) { }
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return !oldStack.equals(newStack); }
	public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
	public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
	public EquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }
	public boolean canEquip(ItemStack stack, EquipmentSlot slot, LivingEntity entity) {
		EquipmentSlot own = getEquipmentSlot(stack);
		return (own == null ? EquipmentSlot.MAINHAND : own) == slot;
	}
	/**
	 * Always a pass here; Minecraft's default use also starts eating when the stack is food.
	 */
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
	public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int count) { }
	public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeCharged) { }
	public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) { }
	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() { };
	}
	public static class Properties {
		private int maxStackSize = 64;
		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}
		/** Repair happens only in anvils and grindstones, which this host does not have, so nothing reads it. */
		public Properties setNoRepair() { return this; }
	}
}
