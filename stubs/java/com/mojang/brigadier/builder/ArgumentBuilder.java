// Stand-in for Brigadier's ArgumentBuilder: children and command of a node under construction.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    protected abstract T getThis();

    public abstract CommandNode<S> build();

    protected CommandNode<S> build(String name, ArgumentType<?> type) {
        CommandNode<S> node = new CommandNode<>(name, type, command);
        for (ArgumentBuilder<S, ?> argument : arguments) {
            node.addChild(argument.build());
        }
        return node;
    }
}
