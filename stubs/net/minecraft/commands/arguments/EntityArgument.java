// Stand-in for Minecraft's EntityArgument: a player's name, @a, @s or @p, resolved to online players.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument players() { return new EntityArgument(); }
	@Override
	public String parse(String word) { return word; }
	public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String selector = context.getArgument(name, String.class);
		ServerPlayer self = context.getSource().getPlayer();
		List<ServerPlayer> online = self.server.getPlayerList().getPlayers();
		List<ServerPlayer> found = switch (selector) {
			case "@a" -> online;
			case "@s", "@p" -> List.of(self);
			// Other selectors such as @r are compared as names and so find nobody, unlike
			// Minecraft.
			default -> online.stream().filter(player -> player.getScoreboardName().equals(selector)).toList();
		};
		if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
		return found;
	}
}
