// Stand-in for Minecraft's CreativeModeTab: the items it shows.
package net.minecraft.world.item;

import java.util.*;

public class CreativeModeTab { public final List<ItemStack> displayItems = new ArrayList<>(); }
