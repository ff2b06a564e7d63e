// Replacement for Brigadier's CommandDispatcher: registers command trees and runs a typed line against a source.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();
	public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }
	/** Each word must match a child that the source may use; the last node reached must have a command. */
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		List<ArgumentBuilder<S, ?>> options = roots;
		ArgumentBuilder<S, ?> node = null;
		for (String word : input.trim().split(" +")) {
			ArgumentBuilder<S, ?> next = null;
			CommandSyntaxException error = null;
			for (ArgumentBuilder<S, ?> child : options) {
				if (!child.getRequirement().test(source)) continue;
				try {
					Object value = child.parse(word);
					if (value == null) continue;
					if (child instanceof RequiredArgumentBuilder<?, ?> argument) arguments.put(argument.name, value);
					next = child;
					break;
				} catch (CommandSyntaxException e) { error = e; }
			}
			if (next == null) { throw error != null ? error : new CommandSyntaxException(node == null ? "Unknown command: " + word : "Incorrect argument for command: " + word); }
			node = next;
			options = next.children;
		}
		if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
