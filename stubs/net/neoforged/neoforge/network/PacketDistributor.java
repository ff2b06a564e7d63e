// Stand-in for NeoForge's PacketDistributor: encodes a payload with its codec; the player's client decodes it and runs its handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Unlike NeoForge, which sends payloads over the connection, this passes each payload through a
 * buffer and runs the client handler before returning.
 */
public class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		send(player, payload);
		for (CustomPacketPayload other : payloads) send(player, other);
	}
	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void send(ServerPlayer player, T payload) {
		var registered = (PayloadRegistrar.Registered<T>) PayloadRegistrar.CLIENTBOUND.get(payload.type());
		if (registered == null) throw new IllegalStateException("Unregistered payload " + payload);
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		registered.codec().encode(buf, payload);
		T received = registered.codec().decode(buf);
		player.received.add(received);
		registered.handler().handle(received, new IPayloadContext() {
			public void enqueueWork(Runnable task) { Minecraft.getInstance().execute(task); }
			public PacketFlow flow() { return PacketFlow.CLIENTBOUND; }
		});
	}
}
