// Stand-in for Minecraft's net.minecraft.commands.functions.PlainTextFunction: a function's command lines (comments and blank lines left out).
package net.minecraft.commands.functions;

import java.util.List;

import net.minecraft.resources.Identifier;

public record PlainTextFunction<T>(Identifier id, List<String> commands) implements CommandFunction<T> {
    public PlainTextFunction {
        commands = commands.stream().map(String::trim).filter(line -> !line.isEmpty() && !line.startsWith("#")).toList();
    }
}
