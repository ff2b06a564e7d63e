// Stand-in for Minecraft's DynamicTexture: a texture made from a NativeImage; without a GPU, upload does nothing.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
	private final NativeImage pixels;
	public DynamicTexture(int width, int height) { this.pixels = new NativeImage(width, height); }
	public NativeImage getPixels() { return pixels; }
	public void upload() { }
}
