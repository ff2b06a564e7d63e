// Stand-in for Minecraft's FluidState: the fluid in a block, by its tag.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(TagKey<Fluid> tag) {
	public boolean is(TagKey<Fluid> other) { return other.equals(tag); }
}
