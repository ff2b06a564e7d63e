// Stand-in for NeoForge's PayloadRegistrar: keeps each clientbound payload type's codec and handler.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Only clientbound registration exists, kept in one static map; NeoForge's registrar also
 * registers serverbound and bidirectional payloads.
 */
public class PayloadRegistrar {
	public static final Map<CustomPacketPayload.Type<?>, Registered<?>> CLIENTBOUND = new HashMap<>();
	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
			StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		CLIENTBOUND.put(type, new Registered<>(codec, handler));
		return this;
	}
	public record Registered<T>(StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) { }
}
