// Stand-in for Minecraft's LightTexture: the 16x16 lightmap, one grey pixel per (block, sky) light pair.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.NativeImage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;

public class LightTexture {
	private final DynamicTexture lightTexture = new DynamicTexture(16, 16);
	private final NativeImage lightPixels = lightTexture.getPixels();
	private boolean updateLightTexture;
	public void tick() { updateLightTexture = true; }
	public void turnOffLightLayer() { }
	public void turnOnLightLayer() { }
	public void updateLightTexture(float partialTicks) {
		if (!updateLightTexture) return;
		updateLightTexture = false;
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null) return;
		float skyDarken = mc.level.getSkyDarken();
		for (int sky = 0; sky < 16; sky++) {
			for (int block = 0; block < 16; block++) {
				// Grey is the brighter of block light and darkened sky light, where Minecraft's
				// lightmap also applies colour, gamma and night vision.
				int grey = (int) (255 * Math.max(block / 15.0F, sky / 15.0F * skyDarken));
				lightPixels.setPixelRGBA(block, sky, 0xFF000000 | grey << 16 | grey << 8 | grey);
			}
		}
		lightTexture.upload();
	}
}
