// Replacement of Brigadier's ParseResults: the parsed context, where the reader stopped, and the errors met.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;

public class ParseResults<S> {
    private final CommandContext<S> context;
    private final StringReader reader;
    /**
     * Errors are a plain list here, while Brigadier's ParseResults keys them by the node that
     * failed.
     */
    private final List<CommandSyntaxException> exceptions;

    public ParseResults(CommandContext<S> context, StringReader reader, List<CommandSyntaxException> exceptions) {
        this.context = context;
        this.reader = reader;
        this.exceptions = exceptions;
    }

    public CommandContext<S> getContext() { return context; }
    public StringReader getReader() { return reader; }
    public List<CommandSyntaxException> getExceptions() { return exceptions; }
}
