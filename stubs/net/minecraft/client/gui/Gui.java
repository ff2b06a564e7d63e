// Stand-in for Minecraft's Gui: the HUD, drawn layer by layer.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

public class Gui {
	public final LayeredDraw layers = new LayeredDraw();
	public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) { layers.render(guiGraphics, deltaTracker); }
}
