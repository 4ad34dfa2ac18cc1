// Replacement of Brigadier's SuggestionsBuilder: collects completions for the text from a start index on.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final int start;
    private final String remaining;
    private final List<Suggestion> result = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) {
        this.start = start;
        this.remaining = input.substring(start);
    }

    public String getRemaining() { return remaining; }

    public SuggestionsBuilder suggest(String text) {
        if (!text.equals(remaining)) result.add(new Suggestion(start, text));
        return this;
    }

    /**
     * Keeps the order in which suggestions were made, while Brigadier's build sorts them
     * case-insensitively.
     */
    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(new Suggestions(result));
    }
}
