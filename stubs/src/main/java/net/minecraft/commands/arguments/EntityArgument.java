// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityArgument: a target selector (@s @p @a @e, [tag=...]) or a player name.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
    private final boolean single;

    protected EntityArgument(boolean single) {
        this.single = single;
    }

    public static EntityArgument entity() {
        return new EntityArgument(true);
    }

    public static EntityArgument entities() {
        return new EntityArgument(false);
    }

    public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, EntitySelector.class).findSingleEntity(context.getSource());
    }

    public static Collection<? extends Entity> getEntities(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        // An empty result is returned as is here, while Minecraft's getEntities throws "No entity
        // was found".
        return context.getArgument(name, EntitySelector.class).findEntities(context.getSource());
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        EntitySelector selector = EntitySelector.parse(reader);
        if (this.single && selector.getMaxResults() > 1) {
            reader.setCursor(start);
            throw EntitySelector.ERROR_NOT_SINGLE_ENTITY.createWithContext(reader);
        }
        return selector;
    }
}
