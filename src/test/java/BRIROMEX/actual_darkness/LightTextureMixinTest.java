/*
 * Drives a vanilla LightTexture with the mod's mixin applied and reads its 16 by 16 lightmap back
 * through reflection. It checks three things: darkness scaling the sky-only column, the camera's
 * green tint, and rebuilds forced by light near the player. The constructor starts a fresh game at
 * night (day time 18000) before taking the private lightPixels image, and both helpers work on
 * that one image, so pixels carry over between calls within a test.
 */
package BRIROMEX.actual_darkness;

// Outside the mixin package, which Mixin keeps for mixins alone.

import static org.junit.jupiter.api.Assertions.*;

import BRIROMEX.actual_darkness.data.ActualDarknessSettings;
import BRIROMEX.actual_darkness.gameassets.ActualDarknessItems;
import com.mojang.blaze3d.platform.NativeImage;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import org.junit.jupiter.api.Test;

class LightTextureMixinTest {
    private final Minecraft mc = Minecraft.getInstance();
    private final LightTexture lightTexture = new LightTexture();
    /**
     * The image the light texture itself writes into, so reading it after an update shows the new
     * lightmap.
     */
    private final NativeImage image;

    LightTextureMixinTest() throws ReflectiveOperationException {
        TestHost.startGame();
        mc.level.setDayTime(18000);
        var field = LightTexture.class.getDeclaredField("lightPixels");
        field.setAccessible(true);
        image = (NativeImage) field.get(lightTexture);
    }

    /** The lightmap after a vanilla update at the given darkness, pixel (block, sky) at block + 16 * sky. */
    private int[] update(int darkness) {
        ActualDarknessSettings.setDarknessLevel(darkness);
        // tick() sets vanilla's update flag, so the update that follows rebuilds the map instead
        // of returning early.
        lightTexture.tick();
        lightTexture.updateLightTexture(1.0F);
        int[] pixels = new int[256];
        // Index i maps to x = i % 16 (block light) and y = i / 16 (sky light); e.g. i = 37 is
        // block 5, sky 2.
        for (int i = 0; i < 256; i++) pixels[i] = image.getPixelRGBA(i % 16, i / 16);
        return pixels;
    }

    /** Marks a pixel, updates with the vanilla flag clear, and tells whether the lightmap was rebuilt. */
    private boolean rebuilt() {
        // Without a tick first, a pixel that no longer holds the marker 7 can only mean that the
        // mod forced the rebuild.
        image.setPixelRGBA(0, 0, 7);
        lightTexture.updateLightTexture(1.0F);
        return image.getPixelRGBA(0, 0) != 7;
    }

    @Test
    void darknessKeepsOnlyWhatBlockLightBuysBack() {
        int[] vanilla = update(0);
        int[] dark = update(90);
        for (int sky = 0; sky < 16; sky++) {
            // Column block = 0 has sky light only: at darkness 90 its red byte (the low byte,
            // since pixels are ABGR) must drop to a tenth of vanilla within 1, e.g. vanilla 200
            // allows 19 to 21.
            assertEquals((vanilla[sky * 16] & 0xFF) / 10, dark[sky * 16] & 0xFF, 1);
            // Column block = 15 is full block light and must match vanilla exactly.
            assertEquals(vanilla[15 + sky * 16], dark[15 + sky * 16]);
        }
    }

    @Test
    void cameraInUseTurnsEveryPixelNightVisionGreen() {
        int[] vanilla = update(0);
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ActualDarknessItems.NIGHT_VISION_CAMERA.get()));
        mc.player.startUsingItem(InteractionHand.MAIN_HAND);
        int[] green = update(0);
        for (int i = 0; i < 256; i++) {
            int r = vanilla[i] & 0xFF, g = vanilla[i] >> 8 & 0xFF, b = vanilla[i] >> 16 & 0xFF;
            // Rec. 709 luminance, scaled by 1.3, raised by 35 and capped; e.g. white gives 255 *
            // 1.3 + 35 = 366, which is capped to 255.
            int boosted = Math.min(255, (int) ((r * 0.2126F + g * 0.7152F + b * 0.0722F) * 1.3F + 35));
            // Packed ABGR with full alpha: blue keeps a quarter, red 15 percent, and green takes
            // the boosted luminance.
            assertEquals(0xFF000000 | (int) (b * 0.25F) << 16 | boosted << 8 | (int) (r * 0.15F), green[i]);
        }
    }

    @Test
    void nearbyLightForcesARebuild() {
        assertTrue(rebuilt());
        BlockPos near = new BlockPos(3, 0, 0);
        for (var light : List.of(Blocks.TORCH, Blocks.LANTERN, Blocks.CAMPFIRE, Blocks.LAVA)) {
            assertFalse(rebuilt());
            mc.level.setBlock(near, light.defaultBlockState());
            assertTrue(rebuilt(), light.getClass().getSimpleName());
            mc.level.setBlock(near, Blocks.AIR.defaultBlockState());
            // The result is discarded: this call only absorbs any rebuild the removal causes, so
            // the next round's first call can assert false.
            rebuilt();
        }
        // An unlit campfire must not force a rebuild.
        mc.level.setBlock(near, Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, false));
        assertFalse(rebuilt());
        // A torch held in the player's hand counts as nearby light as well.
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.TORCH));
        assertTrue(rebuilt());
    }
}
