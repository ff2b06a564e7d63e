// Stand-in for NeoForge's IPayloadContext: where a received payload came from, and the main thread to work on.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.PacketFlow;

public interface IPayloadContext {
	void enqueueWork(Runnable task);
	PacketFlow flow();
}
