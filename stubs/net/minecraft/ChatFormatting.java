// Stand-in for Minecraft's ChatFormatting: text colours.
package net.minecraft;

public enum ChatFormatting {
	GRAY, DARK_AQUA, DARK_GRAY, GREEN
}
