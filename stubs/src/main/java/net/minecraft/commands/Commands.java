// Stand-in for Minecraft's net.minecraft.commands.Commands: the server's command dispatcher, with the vanilla `function` command and the Fabric registration callback.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.functions.CommandFunction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.ServerFunctionManager;

public class Commands {
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_MODERATORS = 1;
    public static final int LEVEL_GAMEMASTERS = 2;
    public static final int LEVEL_ADMINS = 3;
    public static final int LEVEL_OWNERS = 4;

    private static final DynamicCommandExceptionType ERROR_UNKNOWN_FUNCTION = new DynamicCommandExceptionType(id -> Component.literal("Unknown function " + id));
    private static final DynamicCommandExceptionType ERROR_UNKNOWN_TAG = new DynamicCommandExceptionType(id -> Component.literal("Unknown function tag #" + id));

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands(Commands.CommandSelection selection, CommandBuildContext context) {
        // Only the function command and the Fabric callback registrations are added; Minecraft
        // also registers every other vanilla command here.
        this.registerFunctionCommand();
        CommandRegistrationCallback.EVENT.invoker().register(this.dispatcher, context, selection);
    }

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public static Predicate<CommandSourceStack> hasPermission(int level) {
        return source -> source.hasPermission(level);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return this.dispatcher;
    }

    public int performPrefixedCommand(CommandSourceStack source, String command) {
        String text = command.startsWith("/") ? command.substring(1) : command;
        return this.performCommand(this.dispatcher.parse(text, source), text);
    }

    public int performCommand(ParseResults<CommandSourceStack> parse, String command) {
        CommandSourceStack source = parse.getContext().getSource();
        try {
            return this.dispatcher.execute(parse);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getRawMessage().getString()));
            if (e.getContext() != null) {
                // Sends the raw context text; Minecraft shows the input up to the error with a
                // marked position.
                source.sendFailure(Component.literal(e.getContext()));
            }
            return 0;
        } catch (RuntimeException e) {
            source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command: " + e));
            return 0;
        }
    }

    private void registerFunctionCommand() {
        this.dispatcher.register(literal("function")
                .requires(hasPermission(LEVEL_GAMEMASTERS))
                .then(argument("name", StringArgumentType.greedyString())
                        .suggests((context, builder) -> {
                            ServerFunctionManager functions = context.getSource().getServer().getFunctions();
                            SharedSuggestionProvider.suggestResource(functions.getTagNames(), builder, "#");
                            return SharedSuggestionProvider.suggestResource(functions.getFunctionNames(), builder);
                        })
                        .executes(context -> runFunction(context.getSource(), StringArgumentType.getString(context, "name")))));
    }

    private static int runFunction(CommandSourceStack source, String argument) throws CommandSyntaxException {
        // Keeps the first word and drops the rest; Minecraft parses further arguments for macro
        // functions.
        String name = argument.trim().split("\\s+", 2)[0];
        ServerFunctionManager functions = source.getServer().getFunctions();
        List<CommandFunction<CommandSourceStack>> toRun;
        if (name.startsWith("#")) {
            Identifier tag = parseId(name.substring(1));
            toRun = functions.getTag(tag);
            if (toRun == null) {
                throw ERROR_UNKNOWN_TAG.create(tag);
            }
        } else {
            Identifier id = parseId(name);
            Optional<CommandFunction<CommandSourceStack>> function = functions.get(id);
            if (function.isEmpty()) {
                throw ERROR_UNKNOWN_FUNCTION.create(id);
            }
            toRun = List.of(function.get());
        }
        CommandSourceStack functionSource = source.withSuppressedOutput().withMaximumPermission(LEVEL_GAMEMASTERS);
        int commands = 0;
        for (CommandFunction<CommandSourceStack> function : toRun) {
            commands += functions.execute(function, functionSource);
        }
        int total = commands;
        if (toRun.size() == 1) {
            source.sendSuccess(() -> Component.literal("Executed " + total + " commands from function " + toRun.get(0).id()), true);
        } else {
            source.sendSuccess(() -> Component.literal("Executed " + total + " commands from " + toRun.size() + " functions"), true);
        }
        return total;
    }

    private static Identifier parseId(String text) throws CommandSyntaxException {
        return Identifier.read(text).result().orElseThrow(() -> ERROR_UNKNOWN_FUNCTION.create(text));
    }

    public enum CommandSelection {
        ALL,
        DEDICATED,
        INTEGRATED;
    }
}
