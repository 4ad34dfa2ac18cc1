// Stand-in for Minecraft's net.minecraft.commands.CommandBuildContext: what command arguments may look up while commands are built (nothing here).
package net.minecraft.commands;

public interface CommandBuildContext {
    static CommandBuildContext simple() {
        return new CommandBuildContext() {
        };
    }
}
