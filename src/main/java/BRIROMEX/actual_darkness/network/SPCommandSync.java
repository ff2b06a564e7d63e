/*
 * Carries one named integer setting from the server to clients and applies it to the client-side
 * settings store. The codec writes the name as a UTF-8 string and then the value as a var-int, and
 * it rebuilds the record through its constructor. handle defers the work to the main thread. For
 * the clientbound flow only, it passes the packet to a client-only nested class that calls
 * ActualDarknessSettings.updateFromPacket.
 */
package BRIROMEX.actual_darkness.network;

import BRIROMEX.actual_darkness.data.ActualDarknessSettings;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public record SPCommandSync(String commandName, int value) implements CustomPacketPayload {

    public static final Type<SPCommandSync> TYPE = new Type<>(
        ResourceLocation.fromNamespaceAndPath("actual_darkness", "command_sync"));

    public static final StreamCodec<FriendlyByteBuf, SPCommandSync> CODEC = StreamCodec.composite(
        ByteBufCodecs.STRING_UTF8,
        SPCommandSync::commandName,
        ByteBufCodecs.VAR_INT,
        SPCommandSync::value,
        SPCommandSync::new
    );

    @Override
    public Type<SPCommandSync> type() {
        return TYPE;
    }

    public void handle(IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // A copy that arrives on the server-bound flow does nothing here.
            if (ctx.flow().isClientbound()) {
                ClientHandler.handleCommandSync(this);
            }
        });
    }

    /**
     * The client-only reference sits in this nested class, so the record itself can load on either
     * side.
     */
    @OnlyIn(Dist.CLIENT)
    private static class ClientHandler {
        private static void handleCommandSync(SPCommandSync packet) {
            ActualDarknessSettings.updateFromPacket(packet);
        }
    }
}
