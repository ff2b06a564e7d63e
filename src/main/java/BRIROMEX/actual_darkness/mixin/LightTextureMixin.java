/*
 * Client-side mixin on LightTexture that rewrites the 16 by 16 lightmap after vanilla fills it and
 * just before it is uploaded. While the player is using the night vision camera, each cell is
 * recoloured green from its luminance. Otherwise each cell is darkened by the darknessLevel
 * setting, with bright block light exempted. A separate hook at the start of each update scans
 * held items and nearby blocks for lanterns, torches, campfires and lava, and forces a lightmap
 * rebuild when that proximity value moves by more than 0.02.
 */
package BRIROMEX.actual_darkness.mixin;

import BRIROMEX.actual_darkness.client.ActualDarknessClientEvents;
import BRIROMEX.actual_darkness.data.ActualDarknessSettings;
import BRIROMEX.actual_darkness.world.items.NightVisionCameraItem;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LavaCauldronBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightTexture.class)
public abstract class LightTextureMixin {

    @Shadow @Final private NativeImage lightPixels;
    @Shadow private boolean updateLightTexture;

    // Light radius per light source type
    @Unique private static final float LANTERN_RADIUS = 15.0f;
    @Unique private static final float TORCH_RADIUS = 10.0f;
    @Unique private static final float CAMPFIRE_RADIUS = 12.0f;
    @Unique private static final float LAVA_RADIUS = 8.0f;
    /**
     * Works out to 15, the largest radius rounded up, so the block scan covers 31 by 7 by 31
     * positions, 6727 lookups per call.
     */
    @Unique private static final int MAX_SEARCH_RADIUS = (int) Math.ceil(Math.max(Math.max(LANTERN_RADIUS, TORCH_RADIUS), Math.max(CAMPFIRE_RADIUS, LAVA_RADIUS)));

    /**
     * Camera tint: green becomes scaled luminance plus a floor of 35, while red and blue keep 15%
     * and 25% of their values.
     */
    @Unique private static final float NV_GREEN_BOOST = 1.3f;
    @Unique private static final float NV_GREEN_BASE = 35.0f;
    @Unique private static final float NV_RED_SCALE = 0.15f;  // Reduce red massively
    @Unique private static final float NV_BLUE_SCALE = 0.25f;

    // These are specific to the mixin
    @Unique private float actualDarkness$lastProximity = -1.0f;

    @Inject(method = "updateLightTexture", at = @At(value = "HEAD"))
    private void trueDarkness$checkDynamicUpdates(float partialTicks, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        float proximity = actualDarkness$getProximityFactor(mc);
        // Changes of 0.02 or less are ignored so small movements do not rebuild the lightmap;
        // raising the shadowed flag is what makes vanilla recompute it.
        if (Math.abs(proximity - actualDarkness$lastProximity) > 0.02f) {
            actualDarkness$lastProximity = proximity;
            this.updateLightTexture = true;
        }
    }

    /**
     * Runs just before DynamicTexture.upload, so the edited pixels are the ones that get uploaded.
     */
    @Inject(method = "updateLightTexture", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/texture/DynamicTexture;upload()V"))
    private void actualDarkness$modifyLightmap(float partialTicks, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        // Check camera state
        boolean isCameraActive = mc.player.isUsingItem() && mc.player.getUseItem().getItem() instanceof NightVisionCameraItem;
        int darknessLevel = ActualDarknessSettings.getDarknessLevel();

        // If darkness is off and camera is off, do nothing
        if (darknessLevel <= 0 && !isCameraActive) return;

        // Percent becomes a fraction clamped to 0..1, so 90 gives 0.9 and anything above 100 acts
        // as 100.
        float baseDarknessPercent = Mth.clamp(darknessLevel / 100.0f, 0.0f, 1.0f);
        long dayTime = mc.level.getDayTime();
        float dayFactor = ActualDarknessClientEvents.getDayFactor(dayTime);


        // The lightmap is indexed with block light on x and sky light on y, each from 0 to 15.
        for (int sky = 0; sky < 16; sky++) {
            for (int block = 0; block < 16; block++) {
                // Pixels are packed as ABGR, with red in the low byte and alpha in the high byte;
                // the packing at the end uses the same order and keeps the original alpha.
                int abgr = lightPixels.getPixelRGBA(block, sky);
                int a = (abgr >> 24) & 0xFF;
                int origB = (abgr >> 16) & 0xFF;
                int origG = (abgr >> 8) & 0xFF;
                int origR = abgr & 0xFF;

                int r, g, b;

            // Example: a grey cell of 100,100,100 has luminance 100, giving red 15, green 100 ×
            // 1.3 + 35 = 165, and blue 25.
            if (isCameraActive) {
                // Calculate brightness (Luminance)
                // 0.2126R + 0.7152G + 0.0722B
                float luminance = (origR * 0.2126f) + (origG * 0.7152f) + (origB * 0.0722f);

                // R keeps 15% of its original value
                r = (int) (origR * NV_RED_SCALE);

                // G gets the "Boost + Base + Luminance"
                // This lifts the darks floor and maxes out the greens
                g = (int) (luminance * NV_GREEN_BOOST + NV_GREEN_BASE);
                g = Math.min(255, g); // Cap at 255

                // B keeps 25% of its original value
                b = (int) (origB * NV_BLUE_SCALE);
            } else {
                float targetDarkFactor = actualDarkness$getTargetDarkFactor(block, sky, dayFactor);

                // blockExemption is (block/15)^1.2 and is subtracted from the darkness. Example
                // with darkness 90 at block 0, sky 0: the target is 0 and finalDarkness is 0.9, so
                // lerp from 1 toward 0 gives 0.1 and the cell keeps 10% of its colour. At block 15
                // finalDarkness is 0 and the cell is unchanged.
                float blockRatio = block / 15.0f;
                float blockExemption = (float) Math.pow(blockRatio, 1.2);
                float finalDarkness = Mth.clamp(baseDarknessPercent - blockExemption, 0.0f, 1.0f);
                float finalFactor = Mth.lerp(finalDarkness, 1.0f, targetDarkFactor);

                r = (int) (origR * finalFactor);
                g = (int) (origG * finalFactor);
                b = (int) (origB * finalFactor);
            }

                int newAbgr = (a << 24) | (b << 16) | (g << 8) | r;
                lightPixels.setPixelRGBA(block, sky, newAbgr);
            }
        }
    }

    /**
     * Gives the fraction of colour a fully darkened cell keeps. Sky light is scaled by dayFactor,
     * the brighter of sky and block light is taken, totals up to 0.15 go to 0, and brighter totals
     * follow the fifth power. Example: block 8, sky 0 gives 8/15 ≈ 0.533 and 0.533^5 ≈ 0.043.
     */
    @Unique
    private float actualDarkness$getTargetDarkFactor(int block, float sky, float dayFactor) {
        float blockLight = block / 15.0f;
        // Apply DayFactor to sky light here so it dims at night
        float skyLight = (sky / 15.0f) * dayFactor;

        float totalLight = Math.max(blockLight, skyLight);
        float targetDarkFactor;

        if (block <= 2 && skyLight <= 0.1f) {
            targetDarkFactor = 0.0f; // Pitch black caves
        } else if (totalLight <= 0.15f) {
            targetDarkFactor = 0.0f;
        } else {
            targetDarkFactor = (float) Math.pow(totalLight, 5.0);
        }
        return targetDarkFactor;
    }


    /**
     * Returns the strongest light influence on the player, from 0 to 1, as the maximum over both
     * held items and every qualifying block in the scan box; sources do not add up.
     */
    @Unique
    private float actualDarkness$getProximityFactor(Minecraft mc) {
        if (mc.player == null || mc.level == null) return 0.0f;

        // Default lowest value (no light source around)
        float maxProximityFactor = 0.0f;

        // 1. Check Held Items
        float heldFactor = Math.max(
                actualDarkness$getHeldItemFactor(mc.player.getMainHandItem()),
                actualDarkness$getHeldItemFactor(mc.player.getOffhandItem())
        );

        if (heldFactor > maxProximityFactor) {
            maxProximityFactor = heldFactor;
        }

        // 2. Check Surrounding Blocks
        BlockPos playerPos = mc.player.blockPosition();
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        for (int x = -MAX_SEARCH_RADIUS; x <= MAX_SEARCH_RADIUS; x++) {
            // Only three blocks above and below the player are scanned, whatever the radius.
            for (int y = -3; y <= 3; y++) {
                for (int z = -MAX_SEARCH_RADIUS; z <= MAX_SEARCH_RADIUS; z++) {
                    mutable.set(playerPos.getX() + x, playerPos.getY() + y, playerPos.getZ() + z);

                    BlockState state = mc.level.getBlockState(mutable);
                    float lightRadius = actualDarkness$getLightRadius(state);

                    // The radius check comes first, so only lanterns, torches, lit campfires and
                    // lava reach the emission and strength lookups.
                    if (lightRadius <= 0) continue;

                    // Block light levels; skip blocks that emit no light
                    int lightLevel = state.getLightEmission();
                    if (lightLevel <= 0) continue;

                    // Prepare 0.0 to 1.0
                    float lightLevelMultiplier = lightLevel / 15.0f;

                    float lightStrength = actualDarkness$getLightStrength(state);

                    // Distance is measured between block positions, and a source exactly at its
                    // radius is excluded by the strict comparison. Example: a torch 5 blocks away
                    // with radius 10 and emission 14 gives norm 0.5 and factor 0.25 × 0.5 × 14/15
                    // ≈ 0.117.
                    double distSq = playerPos.distSqr(mutable);
                    // Compare distSq vs radius^2
                    if (distSq < (lightRadius * lightRadius)) {
                        float distance = (float) Math.sqrt(distSq);
                        float norm = Mth.clamp(1.0f - (distance / lightRadius), 0.0f, 1.0f);

                        // Calculate Factor: (NormalizedRange^2 * Strength) * LightLevel
                        float factor = norm * norm * lightStrength * lightLevelMultiplier;
                        // Multipliers above 100 can push the factor past 1, so it is clamped.
                        factor = Mth.clamp(factor, 0.0f, 1.0f);

                        if (factor > maxProximityFactor) {
                            maxProximityFactor = factor;
                        }
                    }
                }
            }
        }
        return maxProximityFactor;
    }

    // Call for held items
    @Unique
    private float actualDarkness$getHeldItemFactor(ItemStack stack) {
        // Held items have no distance falloff, and only block items whose default state has a
        // light radius count.
        if (!stack.isEmpty() && stack.getItem() instanceof BlockItem blockItem) {
            BlockState defaultState = blockItem.getBlock().defaultBlockState();

            float lightRadius = actualDarkness$getLightRadius(defaultState);
            if (lightRadius <= 0) return 0.0f;

            // Default to 15
            int lightLevel = defaultState.getLightEmission();
            // A default state that emits no light is treated as full level 15.
            if (lightLevel <= 0) lightLevel = 15;

            // Prepare 0.0 to 1.0
            float lightLevelMultiplier = lightLevel / 15.0f;
            float lightStrength = actualDarkness$getLightStrength(defaultState);

            // Example: strength 1.25 at level 15 gives 1.25, which is clamped to 1.
            return Mth.clamp(lightStrength * lightLevelMultiplier, 0.0f, 1.0f);

        }
        return 0.0f;
    }

    /**
     * Checks run in the order lantern, torch, campfire, lava. A campfire without a LIT property
     * counts as lit; an unlit one falls through to the lava check and then returns 0.
     */
    @Unique
    private float actualDarkness$getLightRadius(BlockState state) {
        Block block = state.getBlock();

        if (block instanceof LanternBlock) return LANTERN_RADIUS;
        if (block instanceof TorchBlock) return TORCH_RADIUS;
        if (block instanceof CampfireBlock) {
            if (!state.hasProperty(CampfireBlock.LIT) || state.getValue(CampfireBlock.LIT)) return CAMPFIRE_RADIUS;
        }
        if (state.getFluidState().is(FluidTags.LAVA) || block instanceof LavaCauldronBlock) return LAVA_RADIUS;

        return 0.0f;
    }

    /**
     * Mirrors getLightRadius case for case and turns the matching multiplier setting into a
     * fraction, so a lava setting of 75 gives 0.75.
     */
    @Unique
    private float actualDarkness$getLightStrength(BlockState state) {
        Block block = state.getBlock();

        if (block instanceof LanternBlock) return ActualDarknessSettings.getLanternMultiplier() / 100.0f;
        if (block instanceof TorchBlock) return ActualDarknessSettings.getTorchMultiplier() / 100.0f;
        if (block instanceof CampfireBlock) {
            if (!state.hasProperty(CampfireBlock.LIT) || state.getValue(CampfireBlock.LIT))
                return ActualDarknessSettings.getCampfireMultiplier() / 100.0f;
        }
        if (state.getFluidState().is(FluidTags.LAVA) || block instanceof LavaCauldronBlock)
            return ActualDarknessSettings.getLavaMultiplier() / 100.0f;

        return 0.0f;
    }
}
