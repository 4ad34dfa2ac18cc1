/*
 * Brigadier argument type that parses one of the Level.ExplosionInteraction constants by its
 * serialized name. explosionSourceType builds it for a command node, and getExplosionSourceType
 * reads the parsed value back from the context under the same argument name.
 */
package ember.qualitycommands.commands.argument;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.StringRepresentableArgument;
import net.minecraft.world.level.Level;

public class ExplosionSourceTypeArgumentType extends StringRepresentableArgument<Level.ExplosionInteraction> {

    private ExplosionSourceTypeArgumentType()
    {
        super(Level.ExplosionInteraction.CODEC, Level.ExplosionInteraction::values);
    }

    public static StringRepresentableArgument<Level.ExplosionInteraction> explosionSourceType()
    {
        return new ExplosionSourceTypeArgumentType();
    }

    public static Level.ExplosionInteraction getExplosionSourceType(CommandContext<CommandSourceStack> context, String id)
    {
        return context.getArgument(id, Level.ExplosionInteraction.class);
    }
}
