// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: plain, the levels, the commands and the functions of a server.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class MinecraftServer implements CommandSource {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final Commands commands;
    public ServerFunctionManager functionManager;

    public MinecraftServer() {
        this.commands = new Commands(Commands.CommandSelection.DEDICATED, CommandBuildContext.simple());
        this.functionManager = new ServerFunctionManager(this);
    }

    public void addLevel(ServerLevel level) {
        this.levels.add(level);
    }

    public ServerLevel overworld() {
        // The overworld is simply the first level added, so this throws if addLevel was never
        // called.
        return this.levels.get(0);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return Collections.unmodifiableList(this.levels);
    }

    public Commands getCommands() {
        return this.commands;
    }

    public ServerFunctionManager getFunctions() {
        return this.functionManager;
    }

    public CommandSourceStack createCommandSourceStack() {
        // The source always sits at the origin, where Minecraft's server places it at the
        // overworld spawn.
        return new CommandSourceStack(this, Vec3.ZERO, this.overworld(), Commands.LEVEL_OWNERS, "Server", Component.literal("Server"), this, null);
    }

    @Override
    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
    }

    @Override
    public boolean acceptsSuccess() {
        return true;
    }

    @Override
    public boolean acceptsFailure() {
        return true;
    }
}
