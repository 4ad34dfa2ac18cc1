/*
 * Registers snekyfunction, which takes the rest of the input as text, puts function in front of it
 * and runs the result as a command from the same source.
 */
package ember.qualitycommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.world.phys.Vec3;

public class SnekyFunctionCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.literal("snekyfunction")
                        .then(
                                Commands.argument("command", StringArgumentType.greedyString())
                                        .executes(
                                                context -> {
                                                    return execute(
                                                            context.getSource(),
                                                            StringArgumentType.getString(context, "command")
                                                    );
                                                }
                                        )
                        )
        );
    }

    private static int execute(CommandSourceStack source, String command) {
        Vec3 vec3 = source.getPosition();
        // withPosition is given the position the source already has, so the function runs at the
        // caller's location; the return is 1 whatever the function does.
        source.getServer().getCommands().performPrefixedCommand(source.withPosition(vec3), "function "+command);
        return 1;
    }
}
