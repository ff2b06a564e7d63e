/*
 * Exercises the mod's client handlers through the game's own entry points: fog colour and far
 * plane from FogRenderer, the HUD drawn by gui.render, the swap-hands key, and which hands the
 * game renderer draws. Each test starts a fresh game with darkness at 90 and then changes the
 * shared Minecraft instance's level, player and options, putting back hideGui, spectator mode and
 * darkness after changing them.
 */
package BRIROMEX.actual_darkness.client;

import static org.junit.jupiter.api.Assertions.*;

import BRIROMEX.actual_darkness.TestHost;
import BRIROMEX.actual_darkness.data.ActualDarknessSettings;
import BRIROMEX.actual_darkness.gameassets.ActualDarknessItems;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ActualDarknessClientEventsTest {
    private final Minecraft mc = Minecraft.getInstance();
    /**
     * One stack reused across hands, so assertSame can check that the very same instance stays in
     * the offhand.
     */
    private final ItemStack camera = new ItemStack(ActualDarknessItems.NIGHT_VISION_CAMERA.get());

    ActualDarknessClientEventsTest() {
        TestHost.startGame();
    }

    /** Fog red, green, blue and far plane for (0.8, 0.7, 0.6) and 192. */
    private float[] fog() {
        // A camera is built from the player on each call, so changes made between calls are seen.
        Camera view = new Camera(mc.player);
        float[] colour = FogRenderer.setupColor(view, 0.8F, 0.7F, 0.6F);
        return new float[] { colour[0], colour[1], colour[2], FogRenderer.setupFog(view, 0.0F, 192.0F)[1] };
    }

    @Test
    void fogDarkensAtNightAndUnderground() {
        // At darkness 90 each colour channel keeps a tenth (0.8 to 0.08), while the far plane goes
        // from 192 to 40.8, i.e. 192 * 0.2125, a different factor from the colour's.
        float[] dark = { 0.08F, 0.07F, 0.06F, 40.8F };
        float[] vanilla = { 0.8F, 0.7F, 0.6F, 192.0F };
        mc.level.setDayTime(18000);
        assertArrayEquals(dark, fog(), 0.01F);
        // At noon (6000) the fog stays vanilla.
        mc.level.setDayTime(6000);
        assertArrayEquals(vanilla, fog(), 0.01F);
        BlockPos eyes = BlockPos.containing(0, mc.player.getEyeY(), 0);
        // Zero sky light at eye level brings the dark fog back even at noon.
        mc.level.setSkyLight(eyes, 0);
        assertArrayEquals(dark, fog(), 0.01F);

        // Spectators, darkness 0 and eyes in water each leave the fog at vanilla values.
        mc.player.spectator = true;
        assertArrayEquals(vanilla, fog(), 0.01F);
        mc.player.spectator = false;
        ActualDarknessSettings.setDarknessLevel(0);
        assertArrayEquals(vanilla, fog(), 0.01F);
        ActualDarknessSettings.setDarknessLevel(90);
        // Water at the eye block keeps vanilla fog even with darkness back at 90 and sky light
        // still zero.
        mc.level.setBlock(eyes, Blocks.WATER.defaultBlockState());
        assertArrayEquals(vanilla, fog(), 0.01F);
    }

    @Test
    void hudShowsWhileTheCameraIsInUse() {
        GuiGraphics idle = new GuiGraphics(320, 240);
        mc.gui.render(idle, DeltaTracker.ONE);
        // With no camera in use, the HUD must draw no fills.
        assertTrue(idle.fills.isEmpty());

        mc.player.setItemInHand(InteractionHand.MAIN_HAND, camera);
        mc.player.startUsingItem(InteractionHand.MAIN_HAND);
        GuiGraphics hud = new GuiGraphics(320, 240);
        mc.gui.render(hud, DeltaTracker.ONE);
        // Nine fills while in use, the first covering the whole 320 by 240 screen.
        assertEquals(9, hud.fills.size());
        assertArrayEquals(new int[] { 0, 0, 320, 240, 0x1A00FFAA }, hud.fills.get(0));
        // The list equality means "10" at x 11, y 8, scale 3.5 must be the only text drawn.
        assertEquals(List.of(new GuiGraphics.Text("10", 11, 8, 3.5F)), hud.texts);

        mc.options.hideGui = true;
        GuiGraphics hidden = new GuiGraphics(320, 240);
        mc.gui.render(hidden, DeltaTracker.ONE);
        // hideGui is cleared before the assertion, so a failure cannot leave it set for later
        // tests.
        mc.options.hideGui = false;
        assertTrue(hidden.fills.isEmpty());
    }

    @Test
    void swapHandsIsBlockedWhileHoldingTheCamera() {
        ItemStack torch = new ItemStack(Items.TORCH);
        mc.player.setItemInHand(InteractionHand.OFF_HAND, camera);
        var event = mc.pressKey(mc.options.keySwapOffhand);
        // With the camera in the offhand, the swap is cancelled with no hand swing and the same
        // stack stays in the offhand.
        assertTrue(event.isCanceled());
        assertFalse(event.shouldSwingHand());
        assertSame(camera, mc.player.getOffhandItem());

        mc.player.setItemInHand(InteractionHand.OFF_HAND, torch);
        // With a torch in the offhand the swap goes through and moves that very torch instance to
        // the main hand.
        assertFalse(mc.pressKey(mc.options.keySwapOffhand).isCanceled());
        assertSame(torch, mc.player.getMainHandItem());
    }

    @Test
    void handHoldingTheCameraIsHiddenWhileInUse() {
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, camera);
        // Holding the camera is not enough: both hands render until use starts, and then only the
        // offhand does.
        assertEquals(List.of(InteractionHand.values()), mc.gameRenderer.renderItemInHand());
        mc.player.startUsingItem(InteractionHand.MAIN_HAND);
        assertEquals(List.of(InteractionHand.OFF_HAND), mc.gameRenderer.renderItemInHand());
    }
}
