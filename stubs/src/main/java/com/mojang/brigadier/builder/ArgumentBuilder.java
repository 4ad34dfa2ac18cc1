// Replacement of Brigadier's ArgumentBuilder: fluent building of a command node with children, requirement and command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * No redirect, fork or forward exists here, unlike Brigadier's ArgumentBuilder.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<CommandNode<S>> arguments = new ArrayList<>();
    protected Command<S> command;
    protected Predicate<S> requirement = s -> true;

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument.build());
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    public abstract CommandNode<S> build();

    protected <N extends CommandNode<S>> N withArguments(N node) {
        arguments.forEach(node::addChild);
        return node;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
