// Stand-in for Minecraft's BlockState: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
	private final Block block;
	private final Map<BooleanProperty, Boolean> values;
	public BlockState(Block block, Map<BooleanProperty, Boolean> values) {
		this.block = block;
		this.values = values;
	}
	public Block getBlock() { return block; }
	public boolean hasProperty(BooleanProperty property) { return values.containsKey(property); }
	public boolean getValue(BooleanProperty property) {
		if (!hasProperty(property)) throw new IllegalArgumentException("No property " + property.name());
		return values.get(property);
	}
	/**
	 * A new object on each call; Minecraft returns one shared state per combination, comparable
	 * with ==.
	 */
	public BlockState setValue(BooleanProperty property, boolean value) {
		getValue(property);
		Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}
	public int getLightEmission() { return block.getLightEmission(this); }
	public FluidState getFluidState() { return new FluidState(block.fluid); }
}
