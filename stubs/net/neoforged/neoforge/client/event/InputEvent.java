// Stand-in for NeoForge's InputEvent: InteractionKeyMappingTriggered is posted when a key mapping is pressed.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.*;

public abstract class InputEvent extends Event {
	public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
		private final KeyMapping keyMapping;
		private final InteractionHand hand;
		private boolean swingHand = true;
		public InteractionKeyMappingTriggered(KeyMapping keyMapping, InteractionHand hand) {
			this.keyMapping = keyMapping;
			this.hand = hand;
		}
		public KeyMapping getKeyMapping() { return keyMapping; }
		public InteractionHand getHand() { return hand; }
		public void setSwingHand(boolean swingHand) { this.swingHand = swingHand; }
		public boolean shouldSwingHand() { return swingHand; }
	}
}
