// Stand-in for Minecraft's TooltipFlag.
package net.minecraft.world.item;

import net.minecraft.client.gui.screens.Screen;

/**
 * Lacks isAdvanced, unlike Minecraft's.
 */
public interface TooltipFlag {
	TooltipFlag NORMAL = new TooltipFlag() { };
	default boolean hasShiftDown() { return Screen.hasShiftDown(); }
}
