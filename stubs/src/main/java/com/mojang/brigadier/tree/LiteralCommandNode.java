// Replacement of Brigadier's LiteralCommandNode: a node matched by a whole fixed word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(literal, command, requirement);
    }

    @Override
    public void parse(StringReader reader, CommandContext<S> context) {
        // Moves the cursor past the literal without checking the input; Brigadier's real node
        // throws a syntax error when the word does not match.
        reader.setCursor(reader.getCursor() + getName().length());
    }

    @Override
    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        String typed = builder.getRemaining();
        if (!getName().regionMatches(true, 0, typed, 0, typed.length())) return Suggestions.empty();
        return builder.suggest(getName()).buildFuture();
    }
}
