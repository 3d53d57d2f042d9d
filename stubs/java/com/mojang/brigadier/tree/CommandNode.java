// Stand-in for Brigadier's command tree: a literal (no type) or an argument node.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Command<S> command;
    private final Predicate<S> requirement;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
    }

    public String getName() {
        return name;
    }

    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }

    public void addChild(CommandNode<S> node) {
        // A same-named child is replaced here; Brigadier merges the new node into it.
        children.put(node.name, node);
    }

    /**
     * Parses the rest of the line below this node and gives the command of the node it ends on. A
     * literal child that matches the next word is taken; otherwise each argument child is tried in
     * order, and one whose branch fails gives way to the next. A child that the source may not use
     * is passed over.
     */
    public Command<S> parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (command == null) {
                throw reader.error("Unknown or incomplete command");
            }
            return command;
        }
        if (!name.isEmpty()) {
            if (reader.peek() != ' ') {
                throw reader.error("Expected whitespace to end one argument, but found trailing data");
            }
            reader.skip();
        }
        int start = reader.getCursor();
        CommandNode<S> literal = children.get(reader.readUnquotedString());
        if (literal != null && literal.type == null && literal.requirement.test(context.getSource())) {
            return literal.parse(reader, context);
        }
        CommandSyntaxException error = reader.error("Unknown or incomplete command");
        // The first argument branch that parses wins; Brigadier keeps the best of all branches.
        for (CommandNode<S> child : children.values()) {
            if (child.type == null || !child.requirement.test(context.getSource())) {
                continue;
            }
            reader.setCursor(start);
            try {
                context.getArguments().put(child.name, child.type.parse(reader));
                return child.parse(reader, context);
            } catch (CommandSyntaxException e) {
                context.getArguments().remove(child.name);
                error = e;
            }
        }
        throw error;
    }
}
