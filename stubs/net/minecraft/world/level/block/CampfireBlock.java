// Stand-in for Minecraft's CampfireBlock: it gives light only while lit.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends Block {
	public static final BooleanProperty LIT = BooleanProperty.create("lit");
	public CampfireBlock() {
		super(15, null);
		// Only LIT here; Minecraft's state adds facing, signal fire and waterlogged.
		defaultState = new BlockState(this, Map.of(LIT, true));
	}
	@Override
	public int getLightEmission(BlockState state) { return state.getValue(LIT) ? super.getLightEmission(state) : 0; }
}
