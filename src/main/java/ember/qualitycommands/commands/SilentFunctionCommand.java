package ember.qualitycommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2991;

public class SilentFunctionCommand {
    // Suggests function tags (prefixed with "#") and function ids

    public static final SuggestionProvider<class_2168> SUGGESTION_PROVIDER = (context, builder) -> {
        class_2991 functionLoader = ((class_2168) context.getSource()).method_9211().method_3740();

        // Tags go in first with "#" prefixed; the next call adds plain ids to the same builder and
        // builds the result.
        class_2172.method_9258(functionLoader.method_29464(), builder, "#");

        return class_2172.method_9270(functionLoader.method_29463(), builder);
    };

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // greedyString takes the rest of the input, spaces included, so anything after the id
        // reaches the function command unchanged.
        dispatcher.register(class_2170.method_9247("function_silent").requires(source -> source.method_9259(2)).then(class_2170.method_9244("args", StringArgumentType.greedyString()).suggests(SUGGESTION_PROVIDER).executes(context -> execute(context.getSource(), StringArgumentType.getString(context, "args")))));
    }

    private static int execute(class_2168 source, String args) {
        // The text is run as "function <args>" with the source from method_3739, not the caller's
        // source, so the caller's own source does not execute it.
        return source.method_9211().method_3734().method_44252(source.method_9211().method_3739().method_9217(), "function " + args);
    }
}
