// Stand-in for Minecraft's ServerPlayer: a player on the server, its operator level and the payloads its connection received.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final int permissionLevel;
	public final List<CustomPacketPayload> received = new ArrayList<>();
	public ServerPlayer(MinecraftServer server, String name, int permissionLevel) {
		super(server.overworld(), name);
		this.server = server;
		this.permissionLevel = permissionLevel;
	}
}
