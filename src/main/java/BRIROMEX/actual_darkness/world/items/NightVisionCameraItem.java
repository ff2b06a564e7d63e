/*
 * A single-stack, unrepairable camera that keeps its charge in the stack's custom data, drains it
 * while held in use, and refills only after it runs empty. use starts an open-ended spyglass-style
 * use when charge remains and no recharge is pending. onUseTick drains 20 charge on server ticks
 * where game time is a multiple of 20. When the charge reaches zero it stops the use and flags the
 * stack for recharge. inventoryTick then refills it at the same rate while it is not in use and
 * clears the flag at full. Releasing the item puts it on a short cooldown.
 */
package BRIROMEX.actual_darkness.world.items;

import BRIROMEX.actual_darkness.gameassets.ActualDarknessSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.FMLLoader;

import org.jetbrains.annotations.Nullable;

public class NightVisionCameraItem extends Item {
    /**
     * getCharge also reports this value when the stack has no CameraCharge tag, so a new camera
     * starts full. At 20 per drain step it lasts ten steps, about 200 ticks.
     */
    public static final int MAX_CHARGE = 200;
    /**
     * Number of ticks after release during which use fails.
     */
    public static final int POST_USE_COOLDOWN_TICKS = 20;

    public NightVisionCameraItem(Item.Properties properties) {
        super(properties.stacksTo(1).setNoRepair());
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.add(Component.translatable("tooltip.actual_darkness.night_vision_camera.desc").withStyle(ChatFormatting.GRAY));
        
        if (tooltipFlag.hasShiftDown()) {
            tooltipComponents.add(Component.translatable("tooltip.actual_darkness.night_vision_camera.shift_info").withStyle(ChatFormatting.DARK_AQUA));
        } else {
            tooltipComponents.add(Component.translatable("tooltip.actual_darkness.night_vision_camera.hold_shift").withStyle(ChatFormatting.DARK_GRAY));
        }
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // The charge tag is rewritten every second while in use or recharging. Returning false for
        // the same item in an unchanged slot stops those writes from replaying the equip
        // animation.
        if (!slotChanged && oldStack.is(newStack.getItem())) {
            return false;
        }
        return super.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack itemStack) {
        return UseAnim.SPYGLASS;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // An effectively unlimited hold: use ends on release, when a screen opens, or when charge
        // runs out.
        return 72000;
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot slot, LivingEntity entity) {
        // The camera is kept out of the off hand, and getEquipmentSlot reports the main hand.
        if (slot == EquipmentSlot.OFFHAND) return false;

        return super.canEquip(stack, slot, entity);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        int currentCharge = getCharge(stack);

        // The cooldown is checked before charge, so the post-release cooldown blocks use even on a
        // full camera.
        if (player.getCooldowns().isOnCooldown(this)) {
            return InteractionResultHolder.fail(stack);
        }

        // A stack flagged for recharge stays unusable while it refills, even once some charge is
        // back, until inventoryTick clears the flag at full.
        if (currentCharge > 0 && !isRechargeNeeded(stack)) {
            player.awardStat(Stats.ITEM_USED.get(this));
            player.playSound(ActualDarknessSounds.CAMERA_USE, 0.1f, 1.0f); 
            return ItemUtils.startUsingInstantly(level, player, hand);
        } else {
            // Only the client plays the fail sound, so the local player hears it once.
            if (level.isClientSide()) player.playSound(SoundEvents.DISPENSER_FAIL, 1.0f, 1.2f);
            return InteractionResultHolder.fail(stack);
        }
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int count) {
        // On a client install, opening any screen ends the use without flagging a recharge and
        // cuts the looping sound.
        if (FMLLoader.getDist().isClient() && Minecraft.getInstance().screen != null) {
            stopCameraUsage(entity, stack, false);
            stopCameraSound();
            return;
        }

        // count runs down from 72000, so ticksUsed counts up from 0.
        int ticksUsed = getUseDuration(stack, entity) - count;

        // A stack already at zero ends its use at once and is flagged for recharge.
        if (getCharge(stack) <= 0) {
            stopCameraUsage(entity, stack, true);
            return;
        }

        // Drain runs only on the server, once per 20 game ticks: 200, 180, and so on down to 0
        // after ten steps. Math.max keeps the charge from going negative.
        if (ticksUsed >= 0 && level.getGameTime() % 20 == 0 && !level.isClientSide()) {
            int currentCharge = getCharge(stack);
            int newCharge = Math.max(0, currentCharge - 20);
            setCharge(stack, newCharge);

            if (newCharge == 0) {
                stopCameraUsage(entity, stack, true);
            }
        }
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeCharged) {
        if (entity instanceof Player player) {
            // The cooldown is added on both sides, so the client's use() refuses during it too.
            player.getCooldowns().addCooldown(this, POST_USE_COOLDOWN_TICKS);
        }

        if (level.isClientSide()) {
            stopCameraSound();
        }
        super.releaseUsing(stack, level, entity, timeCharged);
    }

    /**
     * isDead marks a use that ended because charge ran out. Only then does the server set the
     * recharge flag and play the deactivation sound at the entity for nearby players.
     */
    private void stopCameraUsage(LivingEntity entity, ItemStack stack, boolean isDead) {
        entity.stopUsingItem();

        if (entity.level().isClientSide()) {
            stopCameraSound();
        } else {
            if (isDead) {
                setRequiresRecharge(stack, true);
                entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.3f, 0.5f);
            }
        }
    }

    private void stopCameraSound() {
        Minecraft.getInstance().getSoundManager().stop(ActualDarknessSounds.CAMERA_USE.getLocation(), SoundSource.PLAYERS);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
        if (!level.isClientSide() && entity instanceof Player player) {
            // The stack is compared by identity with the one in use, so a camera currently in use
            // never recharges.
            boolean isBeingUsed = player.isUsingItem() && player.getUseItem() == stack;

            if (!isBeingUsed && isRechargeNeeded(stack)) {
                int currentCharge = getCharge(stack);
                // Refills 20 charge per 20 game ticks, capped at MAX_CHARGE. From 0 it takes ten
                // steps, and at 200 the flag clears and an action-bar message appears.
                if (currentCharge < MAX_CHARGE && level.getGameTime() % 20 == 0) {
                    int newCharge = Math.min(MAX_CHARGE, currentCharge + 20);
                    setCharge(stack, newCharge);

                    if (newCharge == MAX_CHARGE) {
                        setRequiresRecharge(stack, false); 
                        player.displayClientMessage(Component.literal("Camera Charged!").withStyle(ChatFormatting.GREEN), true);
                    }
                }
            }
        }
    }

    public static int getCharge(ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // Only an absent key defaults to full charge, so a stored 0 is kept.
        return customData.copyTag().contains("CameraCharge") ? customData.copyTag().getInt("CameraCharge") : MAX_CHARGE;
    }

    public static void setCharge(ItemStack stack, int charge) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("CameraCharge", charge));
    }

    public static boolean isRechargeNeeded(ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // An absent flag reads as false, so a new camera is usable at once.
        return customData.copyTag().getBoolean("RequiresRecharge");
    }

    public static void setRequiresRecharge(ItemStack stack, boolean requiresRecharge) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putBoolean("RequiresRecharge", requiresRecharge));
    }

    @Override
    public @Nullable EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.MAINHAND;
    }
}
