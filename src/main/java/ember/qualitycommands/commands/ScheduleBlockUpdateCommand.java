/*
 * Registers scheduled_update, which asks the source's level to tick the block at a position after
 * a number of ticks. The block to tick is read from the level when the command runs and passed to
 * scheduleTick together with the position and the delay.
 */
package ember.qualitycommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class ScheduleBlockUpdateCommand {
    private static final SimpleCommandExceptionType INVULNERABLE_EXCEPTION = new SimpleCommandExceptionType(
            Component.translatable("commands.damage.invulnerable")
    );

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("scheduled_update")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.argument("xyz", BlockPosArgument.blockPos())
                        .then(Commands.argument("in", IntegerArgumentType.integer(1))
                                .executes(context -> {
                                    return execute(
                                            context.getSource(),
                                            BlockPosArgument.getBlockPos(context, "xyz"),
                                            IntegerArgumentType.getInteger(context, "in")
                                    );
                                })
                        )
                ));
    }

    private static int execute(
            CommandSourceStack source, BlockPos xyz, int inticks) throws CommandSyntaxException {
        // Example: scheduled_update 0 64 0 20 queues a tick for whatever block sits at that spot
        // 20 ticks later, about one second at 20 ticks per second; the return is 1 whether or not
        // the block reacts.
        source.getLevel().scheduleTick(xyz, source.getLevel().getBlockState(xyz).getBlock(), inticks);
        return 1;
    }
}
