/*
 * Registers the setVel command, which replaces an entity's velocity with a given vector instead of
 * adding to it. Brigadier parses one target entity and a coordinate triple, and execute writes
 * that vector straight into the entity's motion, passes it to lerpMotion and flags the entity for
 * syncing.
 */
package ember.qualitycommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class AccelerateAltCommand {
    private static final SimpleCommandExceptionType INVULNERABLE_EXCEPTION = new SimpleCommandExceptionType(
            Component.translatable("commands.damage.invulnerable")
    );

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("setVel")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.argument("target", EntityArgument.entity())
                        .then(Commands.argument("xyz", Vec3Argument.vec3())
                                .executes(context -> {
                                    // EntityArgument.entity() accepts a single entity, so a
                                    // selector that matches several fails before execute runs;
                                    // Vec3Argument resolves ~ and ^ against the source's position,
                                    // so only plain numbers give a pure velocity.
                                    return execute(
                                            context.getSource(),
                                            EntityArgument.getEntity(context, "target"),
                                            Vec3Argument.getVec3(context, "xyz")
                                    );
                                })
                        )
                ));
    }

    private static int execute(
            SharedSuggestionProvider source, Entity target, Vec3 xyz) throws CommandSyntaxException {
        // The old motion is discarded, so setVel @s 0 0 0 stops the entity at once whatever it was
        // doing.
        target.setDeltaMovement(xyz);
        target.lerpMotion(xyz);
        // Both flags are set after the motion changes, so the marked value is the new one; the
        // return of 1 counts the one affected entity.
        target.needsSync = true;
        target.hurtMarked = true;
        return 1;
    }
}
