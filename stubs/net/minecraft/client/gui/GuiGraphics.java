// Stand-in for Minecraft's GuiGraphics: keeps what is drawn (fills, and text with its position and scale) instead of drawing it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;

public class GuiGraphics {
	private final int width;
	private final int height;
	private final PoseStack pose = new PoseStack();
	public final List<int[]> fills = new ArrayList<>();
	public final List<Text> texts = new ArrayList<>();
	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}
	public int guiWidth() { return width; }
	public int guiHeight() { return height; }
	public PoseStack pose() { return pose; }
	public void setColor(float red, float green, float blue, float alpha) { }
	public void flush() { }
	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		fills.add(new int[] { minX, minY, maxX, maxY, color });
	}
	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		texts.add(new Text(text, x, y, pose.scale()));
		// Assumes six pixels per character for the returned end x, where Minecraft measures the
		// text with the font.
		return x + text.length() * 6;
	}
	public record Text(String text, int x, int y, float scale) { }
}
