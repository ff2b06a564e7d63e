// Stand-in for Minecraft's Block: its light emission, its fluid and its default state.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class Block {
	private final int lightEmission;
	public final TagKey<Fluid> fluid;
	protected BlockState defaultState = new BlockState(this, Map.of());
	public Block(int lightEmission, TagKey<Fluid> fluid) {
		this.lightEmission = lightEmission;
		this.fluid = fluid;
	}
	public int getLightEmission(BlockState state) { return lightEmission; }
	public BlockState defaultBlockState() { return defaultState; }
}
