// Stand-in for Minecraft's LavaCauldronBlock.
package net.minecraft.world.level.block;

public class LavaCauldronBlock extends Block {
	public LavaCauldronBlock() { super(15, null); }
}
