// Stand-in for Minecraft's Blocks: the blocks a level is built from here.
package net.minecraft.world.level.block;

import net.minecraft.tags.FluidTags;

public class Blocks {
	public static final Block AIR = new Block(0, null);
	public static final Block WATER = new Block(0, FluidTags.WATER);
	public static final Block LAVA = new Block(15, FluidTags.LAVA);
	public static final Block TORCH = new TorchBlock();
	public static final Block LANTERN = new LanternBlock();
	public static final Block CAMPFIRE = new CampfireBlock();
}
