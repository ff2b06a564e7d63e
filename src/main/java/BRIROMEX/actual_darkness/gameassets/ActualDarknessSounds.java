/*
 * Creates the mod's sound events eagerly as static fields and collects them in a list. Every
 * collected sound is registered when the sound event registry fires its RegisterEvent. That
 * listener only exists once register(IEventBus) has been called.
 */
package BRIROMEX.actual_darkness.gameassets;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ActualDarknessSounds {

    /**
     * Must stay declared above every field built through registerAndGet: static initializers run
     * in text order, and a later declaration would still be null when CAMERA_USE is created.
     */
    private static final List<SoundEvent> SOUNDS = new ArrayList<>();

    private static SoundEvent registerAndGet(String id) {
        SoundEvent soundEvent = SoundEvent.createVariableRangeEvent(
                ResourceLocation.fromNamespaceAndPath("actual_darkness", id)
        );
        SOUNDS.add(soundEvent);
        return soundEvent;
    }

    public static final SoundEvent CAMERA_USE = registerAndGet(
            "camera_use"
    );

    public static void register(IEventBus eventBus) {
        // The listener runs for every registry's event; the key check limits it to sound events.
        eventBus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey().equals(Registries.SOUND_EVENT)) {
                for (SoundEvent sound : SOUNDS) {
                    event.register(Registries.SOUND_EVENT, helper ->
                            helper.register(sound.getLocation(), sound)
                    );
                }
            }
        });
    }
}
