// Stand-in for NeoForge's InputEvent: InteractionKeyMappingTriggered is posted when a key mapping is pressed.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.*;

/**
 * Keeps only the key mapping and swing flag; NeoForge's event also gives the hand and the attack,
 * use or pick kind.
 */
public abstract class InputEvent extends Event {
	public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
		private final KeyMapping keyMapping;
		private boolean swingHand = true;
		public InteractionKeyMappingTriggered(KeyMapping keyMapping) { this.keyMapping = keyMapping; }
		public KeyMapping getKeyMapping() { return keyMapping; }
		public void setSwingHand(boolean swingHand) { this.swingHand = swingHand; }
		public boolean shouldSwingHand() { return swingHand; }
	}
}
