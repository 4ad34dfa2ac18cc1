// Stand-in for Minecraft's net.minecraft.commands.SharedSuggestionProvider: a command source that can suggest, with the id suggestion helpers.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import net.minecraft.resources.Identifier;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> suggestResource(Iterable<Identifier> ids, SuggestionsBuilder builder, String prefix) {
        String remaining = builder.getRemaining().toLowerCase(Locale.ROOT);
        for (Identifier id : ids) {
            String full = prefix + id;
            // Only a prefix of the whole id, or of the path for the default namespace, matches
            // here; Minecraft also matches at an underscore, so "planks" finds oak_planks there.
            boolean matches = full.startsWith(remaining)
                    || id.getNamespace().equals(Identifier.DEFAULT_NAMESPACE) && (prefix + id.getPath()).startsWith(remaining);
            if (matches) {
                builder.suggest(full);
            }
        }
        return builder.buildFuture();
    }

    static CompletableFuture<Suggestions> suggestResource(Iterable<Identifier> ids, SuggestionsBuilder builder) {
        return suggestResource(ids, builder, "");
    }
}
