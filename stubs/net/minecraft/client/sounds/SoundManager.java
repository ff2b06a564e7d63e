// Stand-in for Minecraft's SoundManager: no sound device here, so stopping a sound does nothing.
package net.minecraft.client.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class SoundManager {
	public void stop(ResourceLocation id, SoundSource source) { }
}
