// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses typed lines and runs them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true);

    public CommandNode<S> getRoot() {
        return root;
    }

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Parses a line without its slash; the context it gives holds the command to run. */
    public CommandContext<S> parse(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        context.setCommand(root.parse(new StringReader(input), context));
        return context;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = parse(input, source);
        return context.getCommand().run(context);
    }
}
