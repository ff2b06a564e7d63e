// Stand-in for Minecraft's BuiltInRegistries: the registries that RegisterEvent fills.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT);
	/**
	 * Only these two registries, unlike Minecraft.
	 */
	public static final List<Registry<?>> REGISTRIES = List.of(ITEM, SOUND_EVENT);
}
