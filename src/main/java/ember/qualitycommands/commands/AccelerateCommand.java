/*
 * Registers the accelerate command, which adds a given vector to an entity's current velocity. It
 * has the same argument shape, lerpMotion call and sync flags as setVel, but execute sums the old
 * motion with the input instead of replacing it.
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

public class AccelerateCommand {
    private static final SimpleCommandExceptionType INVULNERABLE_EXCEPTION = new SimpleCommandExceptionType(
            Component.translatable("commands.damage.invulnerable")
    );

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("accelerate")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.argument("target", EntityArgument.entity())
                        .then(Commands.argument("xyz", Vec3Argument.vec3())
                                .executes(context -> {
                                    // The xyz values come from Vec3Argument, so relative ~ forms
                                    // resolve against the source's position and would add that
                                    // position to the velocity; plain numbers are needed for a
                                    // true push.
                                    return execute(
                                            context.getSource(),
                                            EntityArgument.getEntity(context, "target"),
                                            Vec3Argument.getVec3(context, "xyz")
                                    );
                                })
                        )
                ));
    }

    /**
     * Worked example: an entity moving at (0, -0.5, 0) given 1 2 0 ends up with (1, 1.5, 0), and
     * calling it again gives (2, 3.5, 0), so repeated calls keep stacking.
     */
    private static int execute(
            SharedSuggestionProvider source, Entity target, Vec3 xyz) throws CommandSyntaxException {
        // scale(1.00) leaves the sum unchanged. lerpMotion is given the velocity set on the line
        // before, so xyz is added once.
        target.setDeltaMovement(xyz.add(target.getDeltaMovement()).scale(1.00));
        target.lerpMotion(target.getDeltaMovement());
        // The flags come after the sum is stored, so the summed motion, not the old one, is what
        // gets marked for syncing; the return of 1 counts the one target.
        target.needsSync = true;
        target.hurtMarked = true;
        return 1;
    }
}
