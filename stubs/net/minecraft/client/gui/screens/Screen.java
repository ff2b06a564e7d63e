// Stand-in for Minecraft's Screen: an open menu, and whether Shift is held.
package net.minecraft.client.gui.screens;

public class Screen {
	public static boolean shiftDown;
	public static boolean hasShiftDown() { return shiftDown; }
}
