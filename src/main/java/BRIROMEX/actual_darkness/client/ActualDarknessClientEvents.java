package BRIROMEX.actual_darkness.client;

import BRIROMEX.actual_darkness.ActualDarknessMod;
import BRIROMEX.actual_darkness.data.ActualDarknessSettings;
import BRIROMEX.actual_darkness.utils.ColorUtils;
import BRIROMEX.actual_darkness.world.items.NightVisionCameraItem;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.material.FogType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

/**
 * Client-only handlers that darken fog toward black, draw the camera overlay and block hand
 * swapping while the camera is held.
 */
@EventBusSubscriber(modid = ActualDarknessMod.MOD_ID, value = Dist.CLIENT)
public class ActualDarknessClientEvents {

    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        int darknessLevel = ActualDarknessSettings.getDarknessLevel();
        if (darknessLevel <= 0 || mc.player.isSpectator()) return;

        // Fog inside water, lava or powder snow is left alone, and so is a level of zero or below
        // or a spectator.
        if (event.getCamera().getFluidInCamera() != FogType.NONE) return;

        float effectiveDarkness = getEffectiveDarkness(mc, darknessLevel);

        // Each channel is pulled toward black by the darkness fraction, e.g. red 0.8 at darkness
        // 0.5 becomes 0.4.
        if (effectiveDarkness > 0.01F) {
            event.setRed(Mth.lerp(effectiveDarkness, event.getRed(), 0.0F));
            event.setGreen(Mth.lerp(effectiveDarkness, event.getGreen(), 0.0F));
            event.setBlue(Mth.lerp(effectiveDarkness, event.getBlue(), 0.0F));
        }
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        int darknessLevel = ActualDarknessSettings.getDarknessLevel();
        if (darknessLevel <= 0 || mc.player.isSpectator()) return;

        if (event.getCamera().getFluidInCamera() != FogType.NONE) return;

        float effectiveDarkness = getEffectiveDarkness(mc, darknessLevel);

        // This threshold is higher than the fog colour's, so faint darkness tints the fog but
        // leaves its distance unchanged.
        if (effectiveDarkness > 0.1F) {

            float currentFar = event.getFarPlaneDistance();
            // A far plane of 192 becomes 24 at darkness 1.0 and 108 at 0.5.
            float targetFar = Mth.lerp(effectiveDarkness, currentFar, 24.0F);
            float targetNear = Mth.lerp(effectiveDarkness, event.getNearPlaneDistance(), 2.0F);

            // Math.min only ever pulls fog closer, so it never sits farther out than vanilla fog
            // that is already nearer.
            event.setNearPlaneDistance(Math.min(event.getNearPlaneDistance(), targetNear));
            event.setFarPlaneDistance(Math.min(currentFar, targetFar));
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiLayersEvent event) {
        // Drawn above all other layers, and only while the camera is the item in use.
        event.registerAboveAll(ResourceLocation.fromNamespaceAndPath(ActualDarknessMod.MOD_ID, "camera_hud"), (guiGraphics, deltaTracker) -> {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null || mc.options.hideGui) return;

            if (!mc.player.isUsingItem() || !(mc.player.getUseItem().getItem() instanceof NightVisionCameraItem)) {
                return; // Gives up the job if the item is no longer valid
            }

            var stack = mc.player.getUseItem();
            int w = guiGraphics.guiWidth();
            int h = guiGraphics.guiHeight();
            int charge = NightVisionCameraItem.getCharge(stack);
            // Charge is counted in ticks at 20 per second. Rounding up shows 2 for 21 ticks and 1
            // for a single tick, and negative charge shows 0.
            int seconds = Math.max(0, (int)Math.ceil(charge / 20.0));
            
            int color = ColorUtils.WHITE; // Opaque white
            
            // 1. Reset to the frame base (eliminate inheritances of other layers)
            RenderSystem.disableBlend();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            guiGraphics.setColor(1.0f, 1.0f, 1.0f, 1.0f);

            // 2. Turn off the lights so that the hud does not change colors based on the world
            mc.gameRenderer.lightTexture().turnOffLightLayer();
            // ARGB colour: alpha 0x1A is about 10% opacity.
            int overlayColor = 0x1A00FFAA; // Green tint with ~10% opacity (Alpha: 0x1A)
            guiGraphics.fill(0, 0, w, h, overlayColor);

            // 3. Draw borders using PURE WHITE
            int padX = 25;
            int padY = 20; 
            int armLen = 40; 
            int thick = 3; 

            // Each corner bracket is two rectangles, an armLen by thick horizontal bar and a thick
            // by armLen vertical bar, inset padX and padY from the screen edges.
            guiGraphics.fill(padX, padY, padX + armLen, padY + thick, color); // T-L
            guiGraphics.fill(padX, padY, padX + thick, padY + armLen, color); 
            guiGraphics.fill(w - padX - armLen, padY, w - padX, padY + thick, color); // T-R
            guiGraphics.fill(w - padX - thick, padY, w - padX, padY + armLen, color); 
            guiGraphics.fill(padX, h - padY - thick, padX + armLen, h - padY, color); // B-L
            guiGraphics.fill(padX, h - padY - armLen, padX + thick, h - padY, color); 
            guiGraphics.fill(w - padX - armLen, h - padY - thick, w - padX, h - padY, color); // B-R
            guiGraphics.fill(w - padX - thick, h - padY - armLen, w - padX, h - padY, color);

            // 4. Draw the remaining seconds, scaled up and in white
            guiGraphics.pose().pushPose();
            float scale = 3.5f; 
            
            // The pose is scaled, so the positions below are divided by the scale. (25+15)/3.5
            // truncates to 11, drawn at 38.5 on screen.
            guiGraphics.pose().scale(scale, scale, 1.0f);
            
            // converts the position to the "scaled" system
            int textX = (int) ((padX + 15) / scale);
            int textY = (int) ((padY + 10) / scale);

            // Flush pending draws so the text is drawn on its own.
            guiGraphics.flush();
            
            guiGraphics.drawString(mc.font, 
                String.valueOf(seconds), 
                textX, 
                textY, 
                color, 
                false); // no shadow
            
            guiGraphics.flush();
            guiGraphics.pose().popPose();

            // 5. Turn the light back on with the goal of not breaking the rest of Hud
            mc.gameRenderer.lightTexture().turnOnLightLayer();

        });
    }

    @SubscribeEvent
    public static void onKeyTriggered(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        // If the pressed key is swap hands
        if (event.getKeyMapping() == mc.options.keySwapOffhand) {
            // check you're holding the camera on any hand
            boolean isHoldingCamera = mc.player.getMainHandItem().getItem() instanceof NightVisionCameraItem ||
                                      mc.player.getOffhandItem().getItem() instanceof NightVisionCameraItem;

            // The swap is cancelled only while either hand holds the camera; otherwise vanilla
            // swapping goes ahead.
            if (isHoldingCamera) {
                event.setCanceled(true); // cancel real swap
                event.setSwingHand(false); // Cancel the arm swing animation
            }
        }
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && mc.player.isUsingItem()) {
            // Hides whichever hand holds a camera while the player is using any item.
            if (event.getItemStack().getItem() instanceof NightVisionCameraItem) {
                event.setCanceled(true); // hides the 3D model
            }
        }
    }
   

    /**
     * Returns 0 to 1, the larger of night darkness and cave darkness. Levels above 100 clamp to
     * full strength. At level 80 at night in full sky light, the result is 0.8.
     */
    private static float getEffectiveDarkness(Minecraft mc, int darknessLevel) {
        float darknessPercent = Mth.clamp(darknessLevel / 100.0F, 0.0F, 1.0F);
        
        // 1. Night darkness, scaled by the time of day
        long dayTime = mc.level.getDayTime();
        float dayFactor = getDayFactor(dayTime); // 1.0 = Daylight, 0.0 = Night
        float nightDarkness = (1.0F - dayFactor) * darknessPercent;

        // 2. Caves / light level
        BlockPos pos = BlockPos.containing(mc.player.getX(), mc.player.getEyeY(), mc.player.getZ());
        
        // Sky light at eye height runs 0 to 15. At 15 cave darkness is 0, and at 0 it equals the
        // full darkness fraction.
        int skyLight = mc.level.getBrightness(LightLayer.SKY, pos);

        // Less sky light means more darkness
        float caveDarkness = ((15 - skyLight) / 15.0F) * darknessPercent;

        // We return the MAX between the night and the caves
        return Math.max(nightDarkness, caveDarkness);
    }

    /**
     * Returns 1 for ticks 0 to 11999 and falls to 0 across 12000 to 13800, so 12900 gives 0.5. It
     * stays 0 until 22200, then rises to near 1 by 23999. A negative dayTime leaves a negative
     * remainder and gives 0.
     */
    public static float getDayFactor(long dayTime) {
        long time = dayTime % 24000L;
        // Day
        if (time >= 0 && time < 12000L) return 1.0F;
        // Dusk
        if (time >= 12000L && time < 13800L) return 1.0F - (time - 12000L) / 1800.0F;
        // Dawn
        if (time >= 22200L) return (time - 22200L) / 1800.0F;
        return 0.0F;
    }
}
