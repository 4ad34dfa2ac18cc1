// Replacement of Brigadier's CommandNode: a node of the command tree (the root as is) with its children, requirement and command.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final Predicate<S> requirement;
    private Command<S> command;

    public CommandNode(String name, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.command = command;
        this.requirement = requirement;
    }

    public String getName() { return name; }
    public Command<S> getCommand() { return command; }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    /**
     * Adding a root node is not refused here, while Brigadier throws UnsupportedOperationException
     * for a RootCommandNode child.
     */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> child = children.putIfAbsent(node.name, node);
        if (child != null) {
            if (node.command != null) child.command = node.command;
            node.getChildren().forEach(child::addChild);
        }
    }

    public Collection<CommandNode<S>> getRelevantNodes(StringReader input) {
        CommandNode<S> literal = children.get(input.getRemaining().split(" ", 2)[0]);
        if (literal instanceof LiteralCommandNode) return List.of(literal);
        return getChildren().stream().filter(child -> child instanceof ArgumentCommandNode).toList();
    }

    public void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
    }

    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        return Suggestions.empty();
    }
}
