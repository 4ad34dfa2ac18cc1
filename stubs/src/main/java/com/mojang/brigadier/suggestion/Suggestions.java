// Replacement of Brigadier's Suggestions: the completions offered for the input.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = list;
    }

    public List<Suggestion> getList() { return list; }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }

    /**
     * Suggestions differing only in letter case collapse to the first one met, while Brigadier
     * keeps them apart and only sorts case-insensitively.
     */
    public static Suggestions merge(List<Suggestions> all) {
        Map<String, Suggestion> byText = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Suggestions suggestions : all) {
            for (Suggestion suggestion : suggestions.list) byText.putIfAbsent(suggestion.getText(), suggestion);
        }
        return new Suggestions(new ArrayList<>(byText.values()));
    }
}
