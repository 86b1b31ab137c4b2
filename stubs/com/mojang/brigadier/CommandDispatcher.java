// Stand-in for Brigadier's CommandDispatcher: keeps the registered literal trees and runs a typed line through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		List<ArgumentBuilder<S, ?>> nodes = roots;
		ArgumentBuilder<S, ?> node = null;
		// Each word must name a literal child that the source may use; a node it fails is hidden.
		for (String word : input.trim().split(" +")) {
			node = nodes.stream().filter(child -> child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word)
					&& child.getRequirement().test(source)).findFirst().orElse(null);
			if (node == null)
				break;
			nodes = node.getArguments();
		}
		if (node == null || node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source));
	}
}
