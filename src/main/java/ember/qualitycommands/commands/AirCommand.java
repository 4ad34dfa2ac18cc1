/*
 * Registers the air command, which removes, adds to or sets an entity's air supply by an integer
 * amount. Each of the three literals calls execute with a mode number, 0 for remove, 1 for add and
 * 2 for set, and execute changes the air value and then applies bounds. Remove and set treat a
 * value of -20 or lower as drowning: air goes back to 0, an entity event is broadcast to the level
 * and 2 points of drown damage are dealt.
 */
package ember.qualitycommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class AirCommand {
    private static final SimpleCommandExceptionType INVULNERABLE_EXCEPTION = new SimpleCommandExceptionType(
            Component.translatable("commands.damage.invulnerable")
    );

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("air")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.argument("target", EntityArgument.entity())
                        .then(Commands.literal("remove") //0
                                .then(Commands.argument("amount", IntegerArgumentType.integer())
                                        .executes(context -> {
                                            return execute(
                                                    context.getSource(),
                                                    EntityArgument.getEntity(context, "target"),
                                                    0,
                                                    IntegerArgumentType.getInteger(context, "amount")
                                            );
                                        })
                                ))
                        .then(Commands.literal("add") //1
                                .then(Commands.argument("amount", IntegerArgumentType.integer())
                                        .executes(context -> {
                                            return execute(
                                                    context.getSource(),
                                                    EntityArgument.getEntity(context, "target"),
                                                    1,
                                                    IntegerArgumentType.getInteger(context, "amount")
                                            );
                                        })
                                ))
                        .then(Commands.literal("set") //2
                                .then(Commands.argument("amount", IntegerArgumentType.integer())
                                        .executes(context -> {
                                            return execute(
                                                    context.getSource(),
                                                    EntityArgument.getEntity(context, "target"),
                                                    2,
                                                    IntegerArgumentType.getInteger(context, "amount")
                                            );
                                        })
                                ))
                ));
    }

    private static int execute(
            CommandSourceStack source, Entity target,int type, int amount) throws CommandSyntaxException {
        // Remove has no upper clamp, so a negative amount can push air past the maximum. Example:
        // air 10 and remove 30 gives -20, which hits the threshold, resets to 0 and deals damage;
        // remove 29 leaves -19 with no damage.
        if (type == 0) {
            target.setAirSupply( (target.getAirSupply() - (amount)));
            if (target.getAirSupply() <= -20) {
                target.setAirSupply(0);
                source.getLevel().broadcastEntityEvent(target, (byte) 67);
                // Air is reset before the damage, so one command deals a single 2-point hit
                // however far below -20 the value went.
                target.hurtServer(source.getLevel(), target.damageSources().drown(), 2.00F);
            }
        }
        else if (type == 1) {
            // Add clamps only at the top: with a maximum of 300 and air 250, add 100 stores 300,
            // while a negative amount is never checked against -20.
            target.setAirSupply((target.getAirSupply() + amount));
            if (target.getAirSupply() > target.getMaxAirSupply()) {
                target.setAirSupply(target.getMaxAirSupply());
            }
        }
        else if (type == 2) {
            // Set runs the drown check before the maximum clamp, so set -25 resets to 0 and hurts,
            // and set 500 on a maximum of 300 stores 300.
            target.setAirSupply(amount);
            if (target.getAirSupply() <= -20) {
                target.setAirSupply(0);
                source.getLevel().broadcastEntityEvent(target, (byte) 67);
                target.hurtServer(source.getLevel(), target.damageSources().drown(), 2.00F);
            }
            if (target.getAirSupply() > target.getMaxAirSupply()) {
                target.setAirSupply(target.getMaxAirSupply());
            }
        }
        // Returns 1 for every mode, including when the value ends up unchanged.
        return 1;
    }
}
