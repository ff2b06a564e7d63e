// Stand-in for Minecraft's client entry point: boots FML, starts a singleplayer game and runs each line of standard input as the operator's chat command.
package net.minecraft.client.main;

import BRIROMEX.actual_darkness.data.ActualDarknessSettings;
import java.io.*;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.FMLLoader;

/**
 * Unlike Minecraft's client entry point, which parses launch options and opens a game window, this
 * boots FML, starts a world with Dev and Alex, then runs each nonblank line of standard input as
 * Dev's command and prints Dev's messages and the client settings after each.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		FMLLoader.load();
		MinecraftServer server = startGame();
		ServerPlayer dev = server.getPlayerList().getPlayers().get(0);
		report(dev);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) {
			if (line.isBlank()) continue;
			System.out.println("> " + line);
			server.getCommands().performPrefixedCommand(new CommandSourceStack(dev), line);
			tick(server);
			report(dev);
		}
	}
	/** Starts the integrated server and ticks it, then joins operator Dev (with this client) and player Alex. */
	public static MinecraftServer startGame() {
		MinecraftServer server = new MinecraftServer();
		server.tickServer();
		Minecraft mc = Minecraft.getInstance();
		mc.level = new Level(true);
		mc.player = new Player(mc.level, "Dev");
		for (ServerPlayer player : new ServerPlayer[] { new ServerPlayer(server, "Dev", 4), new ServerPlayer(server, "Alex", 0) }) {
			server.getPlayerList().placeNewPlayer(player);
			System.out.println(player.getScoreboardName() + " joined the game");
		}
		tick(server);
		return server;
	}
	public static void tick(MinecraftServer server) {
		server.tickServer();
		Minecraft.getInstance().tick();
	}
	private static void report(ServerPlayer player) {
		for (Component message : player.messages) System.out.println("[to " + player.getScoreboardName() + "] " + message.getString());
		player.messages.clear();
		System.out.printf("client settings: darknessLevel=%d lanternMultiplier=%d torchMultiplier=%d campfireMultiplier=%d lavaMultiplier=%d%n",
				ActualDarknessSettings.getDarknessLevel(), ActualDarknessSettings.getLanternMultiplier(), ActualDarknessSettings.getTorchMultiplier(),
				ActualDarknessSettings.getCampfireMultiplier(), ActualDarknessSettings.getLavaMultiplier());
	}
}
