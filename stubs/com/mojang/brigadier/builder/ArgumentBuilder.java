// Replacement for Brigadier's ArgumentBuilder: a command tree node with its children, command and requirement.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	private Command<S> command;
	private Predicate<S> requirement = source -> true;
	protected abstract T getThis();
	/** Returns the parsed value of a word, or null when a literal does not match it. */
	public abstract Object parse(String word) throws CommandSyntaxException;
	public T then(ArgumentBuilder<S, ?> child) {
		children.add(child);
		return getThis();
	}
	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}
	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}
	public Command<S> getCommand() { return command; }
	public Predicate<S> getRequirement() { return requirement; }
}
