// Replacement of Brigadier's CommandSyntaxException: a command error with its message and the input position.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(Message message, StringReader reader) {
        // getMessage is the bare text, while Brigadier's adds the position and the getContext
        // snippet when input is known.
        super(message.getString());
        this.message = message;
        this.input = reader == null ? null : reader.getString();
        this.cursor = reader == null ? 0 : reader.getCursor();
    }

    public static CommandSyntaxException at(StringReader reader, String message) {
        return new CommandSyntaxException(() -> message, reader);
    }

    public Message getRawMessage() { return message; }

    public String getContext() {
        if (input == null) return null;
        return (cursor > 10 ? "..." : "") + input.substring(Math.max(0, cursor - 10), cursor) + "<--[HERE]";
    }
}
