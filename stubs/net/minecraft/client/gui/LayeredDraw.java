// Stand-in for Minecraft's LayeredDraw: HUD layers drawn in order.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.DeltaTracker;

public class LayeredDraw {
	private final List<Layer> layers = new ArrayList<>();
	public LayeredDraw add(Layer layer) {
		layers.add(layer);
		return this;
	}
	/**
	 * Layers get no depth step between them, unlike Minecraft.
	 */
	public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) { for (Layer layer : layers) layer.render(guiGraphics, deltaTracker); }
	public interface Layer { void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker); }
}
