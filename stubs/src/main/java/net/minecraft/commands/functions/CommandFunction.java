// Stand-in for Minecraft's net.minecraft.commands.functions.CommandFunction: a data pack function, known by its id.
package net.minecraft.commands.functions;

import java.util.List;

import net.minecraft.resources.Identifier;

public interface CommandFunction<T> {
    Identifier id();

    static <T> CommandFunction<T> fromLines(Identifier id, List<String> lines) {
        return new PlainTextFunction<>(id, lines);
    }
}
