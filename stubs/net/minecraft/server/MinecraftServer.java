// Stand-in for Minecraft's integrated server: one level, its players and commands, and the tick loop.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private final Level overworld = new Level(false);
	private final PlayerList playerList = new PlayerList();
	private final Commands commands = new Commands();
	public MinecraftServer() { NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher())); }
	public Level overworld() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }
	public Commands getCommands() { return commands; }
	public void tickServer() {
		overworld.tick();
		for (ServerPlayer player : playerList.getPlayers()) player.tick();
		// Only the Post tick event fires here, where NeoForge also posts ServerTickEvent.Pre
		// before the tick.
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}
}
