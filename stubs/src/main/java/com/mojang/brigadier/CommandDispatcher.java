// Replacement of Brigadier's CommandDispatcher: registers command trees, parses, runs and completes commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Runs only the command of the last parsed node, while Brigadier's execute also follows
     * redirects and forks and reports results to a consumer.
     */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader reader = parse.getReader();
        CommandContext<S> context = parse.getContext();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) throw parse.getExceptions().get(0);
            throw CommandSyntaxException.at(reader, context.getNodes().size() == 1 ? "Unknown command" : "Incorrect argument for command");
        }
        if (context.getCommand() == null) throw CommandSyntaxException.at(reader, "Unknown command");
        return context.getCommand().run(context);
    }

    public ParseResults<S> parse(String command, S source) {
        return parseNodes(root, new StringReader(command), new CommandContext<>(source, root));
    }

    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader originalReader, CommandContext<S> contextSoFar) {
        List<CommandSyntaxException> errors = new ArrayList<>();
        List<ParseResults<S>> potentials = new ArrayList<>();
        for (CommandNode<S> child : node.getRelevantNodes(originalReader)) {
            if (!child.canUse(contextSoFar.getSource())) continue;
            CommandContext<S> context = contextSoFar.copy();
            StringReader reader = new StringReader(originalReader);
            try {
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw CommandSyntaxException.at(reader, "Expected whitespace to end one argument, but found trailing data");
                }
            } catch (CommandSyntaxException e) {
                errors.add(e);
                continue;
            }
            context.withNode(child, originalReader.getCursor(), reader.getCursor());
            if (reader.canRead(2)) {
                reader.skip();
                potentials.add(parseNodes(child, reader, context));
            } else {
                potentials.add(new ParseResults<>(context, reader, List.of()));
            }
        }
        if (potentials.isEmpty()) return new ParseResults<>(contextSoFar, originalReader, errors);
        potentials.sort(Comparator.comparing((ParseResults<S> p) -> p.getReader().canRead()).thenComparing(p -> p.getExceptions().size()));
        return potentials.get(0);
    }

    /**
     * Suggests children of the last parsed node, or of the one before it when the input ends
     * inside the last node; there is no cursor argument as in Brigadier.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        CommandContext<S> context = parse.getContext();
        String input = parse.getReader().getString();
        List<CommandNode<S>> nodes = context.getNodes();
        int last = nodes.size() - 1;
        boolean afterLastNode = context.getEnd() < input.length();
        CommandNode<S> parent = nodes.get(afterLastNode || last == 0 ? last : last - 1);
        int start = afterLastNode && last > 0 ? context.getEnd() + 1 : context.getStart();
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(context.getSource())) continue;
            try {
                futures.add(child.listSuggestions(context, new SuggestionsBuilder(input, start)));
            } catch (CommandSyntaxException ignored) {
            }
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                .thenApply(v -> Suggestions.merge(futures.stream().map(CompletableFuture::join).toList()));
    }
}
