/*
 * Drives the camera through server ticks to check its charge cycle, its use refusals, its equip
 * and stack limits, and its tooltip. Charge starts at 200 and drains during use until the stack
 * needs recharging; it then refills in the inventory and ends with a chat message. Use is refused
 * during a cooldown and while a recharge is required.
 */
package BRIROMEX.actual_darkness.world.items;

import static org.junit.jupiter.api.Assertions.*;

import BRIROMEX.actual_darkness.TestHost;
import BRIROMEX.actual_darkness.gameassets.ActualDarknessItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

class NightVisionCameraItemTest {
    private final MinecraftServer server = TestHost.startGame();
    private final ServerPlayer dev = server.getPlayerList().getPlayers().get(0);
    private final NightVisionCameraItem item = ActualDarknessItems.NIGHT_VISION_CAMERA.get();
    private final ItemStack camera = new ItemStack(item);

    private boolean use() {
        dev.setItemInHand(InteractionHand.MAIN_HAND, camera);
        // A use counts only when the result is consumed and the player is still using the item
        // afterwards.
        return camera.use(dev.level(), dev, InteractionHand.MAIN_HAND).consumed() && dev.isUsingItem();
    }

    private int ticksUntil(java.util.function.BooleanSupplier done) {
        int ticks = 0;
        // Capped at 1000 ticks, so a condition that never holds still ends the loop and fails
        // through the returned count.
        while (!done.getAsBoolean() && ticks < 1000) {
            Main.tick(server);
            ticks++;
        }
        return ticks;
    }

    @Test
    void useDrainsTheChargeThenItRechargesInTheInventory() {
        assertTrue(use());
        assertEquals(1, dev.stats.get(Stats.ITEM_USED.get((Item) item)));
        // The first drop below 200 comes within 20 ticks and is a single step of 20, to 180.
        assertTrue(ticksUntil(() -> NightVisionCameraItem.getCharge(camera) < 200) <= 20);
        assertEquals(180, NightVisionCameraItem.getCharge(camera));
        // Use ends on its own, and the spent stack is left flagged for recharge.
        ticksUntil(() -> !dev.isUsingItem());
        assertTrue(NightVisionCameraItem.isRechargeNeeded(camera));

        dev.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // Recharging happens while the stack sits in the inventory rather than the hand, and must
        // finish within 200 ticks.
        dev.inventory.add(camera);
        assertTrue(ticksUntil(() -> !NightVisionCameraItem.isRechargeNeeded(camera)) <= 200);
        assertEquals(200, NightVisionCameraItem.getCharge(camera));
        assertEquals("Camera Charged!", dev.messages.get(dev.messages.size() - 1).getString());
    }

    @Test
    void useIsRefusedOnCooldownAndWhileRecharging() {
        assertTrue(use());
        dev.releaseUsingItem();
        assertFalse(use());
        // Right after a release use is refused, and exactly 20 ticks pass before it works again.
        assertEquals(20, ticksUntil(this::use));

        // With a screen open, the ongoing use ends without draining any charge.
        Minecraft.getInstance().screen = new Screen();
        ticksUntil(() -> !dev.isUsingItem());
        Minecraft.getInstance().screen = null;
        assertEquals(200, NightVisionCameraItem.getCharge(camera));

        // Half charge with the recharge flag set is refused, so the flag blocks use even while
        // charge remains.
        NightVisionCameraItem.setCharge(camera, 100);
        NightVisionCameraItem.setRequiresRecharge(camera, true);
        assertFalse(use());

        // The camera may go in the main hand but not the offhand, and it never stacks.
        assertFalse(item.canEquip(camera, EquipmentSlot.OFFHAND, dev));
        assertTrue(item.canEquip(camera, EquipmentSlot.MAINHAND, dev));
        assertEquals(1, item.getMaxStackSize());
    }

    @Test
    void tooltipShowsTheShiftLineOrTheInfo() {
        var lines = camera.getTooltipLines(Item.TooltipContext.EMPTY, dev, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
        assertEquals(java.util.List.of("Night Vision Camera", "Hold use to see in the dark while it has charge.", "Hold Shift for more info"), lines);
        // shiftDown is global, so it is cleared in finally for later tests.
        Screen.shiftDown = true;
        try {
            assertTrue(camera.getTooltipLines(Item.TooltipContext.EMPTY, dev, TooltipFlag.NORMAL).get(2).getString().startsWith("Drains while in use."));
        } finally {
            Screen.shiftDown = false;
        }
    }
}
