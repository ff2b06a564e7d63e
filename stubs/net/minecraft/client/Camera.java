// Stand-in for Minecraft's Camera: at an entity's eyes, and the fluid it is in.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.*;

public class Camera {
	private final Entity entity;
	public Camera(Entity entity) { this.entity = entity; }
	public FogType getFluidInCamera() {
		FluidState fluid = entity.level().getBlockState(BlockPos.containing(entity.getX(), entity.getEyeY(), entity.getZ())).getFluidState();
		return fluid.is(FluidTags.WATER) ? FogType.WATER : fluid.is(FluidTags.LAVA) ? FogType.LAVA : FogType.NONE;
	}
}
