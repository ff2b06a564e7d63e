// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent DISPENSER_FAIL = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block.dispenser.fail"));
	public static final SoundEvent BEACON_DEACTIVATE = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block.beacon.deactivate"));
}
