/*
 * Registers set_block_property, which changes one property of the block at a loaded position,
 * given by name and string value. execute looks the name up among the block state's own
 * properties, parses the value with that property and writes the new state back, returning 1 on
 * success and 0 when the name or the value does not fit.
 */
package ember.qualitycommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Optional;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.server.ServerFunctionManager;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class SetBlockPropertyCommand {

    /**
     * Suggests function tag names prefixed with # and then plain function names from the server's
     * function manager; both suggest calls add to the same builder.
     */
    public static final SuggestionProvider<CommandSourceStack> SUGGESTION_PROVIDER = (commandContext, suggestionsBuilder) -> {
        ServerFunctionManager functionManager = commandContext.getSource().getServer().getFunctions();
        SharedSuggestionProvider.suggestResource(functionManager.getTagNames(), suggestionsBuilder, "#");
        return SharedSuggestionProvider.suggestResource(functionManager.getFunctionNames(), suggestionsBuilder);
    };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext commandRegistryAccess) {
        dispatcher.register(Commands.literal("set_block_property")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.argument("pos", BlockPosArgument.blockPos())
                        .then(Commands.argument("prop", StringArgumentType.string())
                        .then(Commands.argument("value", StringArgumentType.string())
                                .executes(context -> {
                                    return execute(
                                            context.getSource(),
                                            BlockPosArgument.getLoadedBlockPos(context, "pos"),
                                            StringArgumentType.getString(context, "prop"),
                                            StringArgumentType.getString(context, "value")
                                    );
                                })
                      ))

                ));
    }

    private static int execute(
            CommandSourceStack source, BlockPos pos, String prop, String value) {
        BlockState blockstate = source.getLevel().getBlockState(pos);
        Property key = null;
        // String.matches treats prop as a regular expression over the whole name, so a pattern
        // like .* matches every property and the last one listed wins.
        for (var property : blockstate.getProperties() ) {
            if (property.getName().matches(prop))
                key = property;
        }
        if (key != null) {
            // Property.getValue returns empty for text the property cannot parse, such as a word
            // for a numeric property, and the command then returns 0 without touching the block.
            Optional<Comparable> val = key.getValue(value);
            if (val.isPresent()) {
                // setValue yields a state with only this property changed, so the block's other
                // properties keep their values.
                source.getLevel().setBlock(pos, blockstate.setValue(key, val.get()), 2 | 16 | 32 | 256 | 512, 1);
                return 1;
            }
        }
        return 0;
    }
}
