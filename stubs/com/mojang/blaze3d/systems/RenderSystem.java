// Stand-in for Blaze3D's RenderSystem: GPU state calls, no-ops without a renderer.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	public static void disableBlend() { }
	public static void enableBlend() { }
	public static void defaultBlendFunc() { }
	public static void setShaderColor(float red, float green, float blue, float alpha) { }
}
