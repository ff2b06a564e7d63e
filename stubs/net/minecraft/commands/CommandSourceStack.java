// Stand-in for Minecraft's CommandSourceStack: a player running a command, with that player's permission level.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
	private final ServerPlayer player;
	public CommandSourceStack(ServerPlayer player) { this.player = player; }
	public boolean hasPermission(int level) { return player.permissionLevel >= level; }
	public ServerPlayer getPlayer() { return player; }
	/** Tells the player; when broadcast is set, tells the other operators too. */
	public void sendSuccess(Supplier<Component> message, boolean broadcast) {
		Component text = message.get();
		player.displayClientMessage(text, false);
		if (!broadcast) return;
		for (ServerPlayer other : player.server.getPlayerList().getPlayers()) {
			if (other != player && other.permissionLevel >= 2) { other.displayClientMessage(Component.literal("[" + player.getScoreboardName() + ": " + text.getString() + "]"), false); }
		}
	}
	public void sendFailure(Component message) { player.displayClientMessage(message, false); }
}
