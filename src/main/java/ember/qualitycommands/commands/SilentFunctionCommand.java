package ember.qualitycommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.server.ServerFunctionManager;

public class SilentFunctionCommand {
    // Suggests function tags (prefixed with "#") and function ids

    public static final SuggestionProvider<CommandSourceStack> SUGGESTION_PROVIDER = (context, builder) -> {
        ServerFunctionManager functionLoader = context.getSource().getServer().getFunctions();

        // Tags go in first with "#" prefixed; the next call adds plain ids to the same builder and
        // builds the result.
        SharedSuggestionProvider.suggestResource(functionLoader.getTagNames(), builder, "#");

        return SharedSuggestionProvider.suggestResource(functionLoader.getFunctionNames(), builder);
    };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // greedyString takes the rest of the input, spaces included, so anything after the id
        // reaches the function command unchanged.
        dispatcher.register(Commands.literal("function_silent").requires(source -> source.hasPermission(Commands.LEVEL_GAMEMASTERS)).then(Commands.argument("args", StringArgumentType.greedyString()).suggests(SUGGESTION_PROVIDER).executes(context -> execute(context.getSource(), StringArgumentType.getString(context, "args")))));
    }

    private static int execute(CommandSourceStack source, String args) {
        // The text is run as "function <args>" with the source from createCommandSourceStack, not the caller's
        // source, so the caller's own source does not execute it.
        return source.getServer().getCommands().performPrefixedCommand(source.getServer().createCommandSourceStack().withSuppressedOutput(), "function " + args);
    }
}
