// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: who runs a command, where, with what permission, and where feedback goes.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class CommandSourceStack implements SharedSuggestionProvider {
    public static final SimpleCommandExceptionType ERROR_NOT_ENTITY = new SimpleCommandExceptionType(Component.translatable("permissions.requires.entity"));
    private final CommandSource source;
    private final Vec3 worldPosition;
    private final ServerLevel level;
    private final int permissionLevel;
    private final String textName;
    private final Component displayName;
    private final MinecraftServer server;
    private final boolean silent;
    @Nullable
    private final Entity entity;

    public CommandSourceStack(CommandSource source, Vec3 worldPosition, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
        this(source, worldPosition, level, permissionLevel, textName, displayName, server, entity, false);
    }

    protected CommandSourceStack(CommandSource source, Vec3 worldPosition, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity, boolean silent) {
        this.source = source;
        this.worldPosition = worldPosition;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
        this.displayName = displayName;
        this.server = server;
        this.entity = entity;
        this.silent = silent;
    }

    public CommandSourceStack withEntity(Entity entity) {
        return new CommandSourceStack(this.source, this.worldPosition, this.level, this.permissionLevel, entity.getName().getString(), entity.getName(), this.server, entity, this.silent);
    }

    public CommandSourceStack withPosition(Vec3 position) {
        // Always builds a new stack; Minecraft returns this same stack when the position is
        // unchanged.
        return new CommandSourceStack(this.source, position, this.level, this.permissionLevel, this.textName, this.displayName, this.server, this.entity, this.silent);
    }

    public CommandSourceStack withLevel(ServerLevel level) {
        return new CommandSourceStack(this.source, this.worldPosition, level, this.permissionLevel, this.textName, this.displayName, this.server, this.entity, this.silent);
    }

    public CommandSourceStack withPermission(int permissionLevel) {
        return new CommandSourceStack(this.source, this.worldPosition, this.level, permissionLevel, this.textName, this.displayName, this.server, this.entity, this.silent);
    }

    public CommandSourceStack withMaximumPermission(int permissionLevel) {
        return permissionLevel < this.permissionLevel ? this.withPermission(permissionLevel) : this;
    }

    public CommandSourceStack withSuppressedOutput() {
        return new CommandSourceStack(this.source, this.worldPosition, this.level, this.permissionLevel, this.textName, this.displayName, this.server, this.entity, true);
    }

    public boolean hasPermission(int level) {
        return this.permissionLevel >= level;
    }

    public String getTextName() {
        return this.textName;
    }

    public Component getDisplayName() {
        return this.displayName;
    }

    public MinecraftServer getServer() {
        return this.server;
    }

    public ServerLevel getLevel() {
        return this.level;
    }

    public Vec3 getPosition() {
        return this.worldPosition;
    }

    @Nullable
    public Entity getEntity() {
        return this.entity;
    }

    public Entity getEntityOrException() throws CommandSyntaxException {
        if (this.entity == null) {
            throw ERROR_NOT_ENTITY.create();
        }
        return this.entity;
    }

    /**
     * allowLogging is ignored here; in Minecraft it also relays the message to operators and the
     * server log.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        if (!this.silent && this.source.acceptsSuccess()) {
            this.source.sendSystemMessage(message.get());
        }
    }

    public void sendFailure(Component message) {
        // Sends the message as given; Minecraft colors failure messages red.
        if (!this.silent && this.source.acceptsFailure()) {
            this.source.sendSystemMessage(message);
        }
    }
}
