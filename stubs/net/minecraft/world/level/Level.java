// Stand-in for Minecraft's Level: its clock and the blocks and sky light placed in it; there is no sound device to play sounds on.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
	private final boolean clientSide;
	private long gameTime;
	private long dayTime;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, Integer> skyLight = new HashMap<>();
	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	public long getGameTime() { return gameTime; }
	public long getDayTime() { return dayTime; }
	public void setDayTime(long dayTime) { this.dayTime = dayTime; }
	public void tick() {
		gameTime++;
		dayTime++;
	}
	/** 1 at noon down to 0.2 at night, from the sun's height. */
	public float getSkyDarken() {
		double sun = Math.cos((dayTime % 24000L / 24000.0 - 0.25) * 2 * Math.PI);
		return (float) Math.clamp(sun * 2 + 0.5, 0, 1) * 0.8F + 0.2F;
	}
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos.immutable(), state); }
	public int getBrightness(LightLayer layer, BlockPos pos) { return skyLight.getOrDefault(pos, 15); }
	public void setSkyLight(BlockPos pos, int level) { skyLight.put(pos.immutable(), level); }
	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }
}
