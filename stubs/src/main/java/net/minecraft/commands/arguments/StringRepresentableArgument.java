// Stand-in for Minecraft's net.minecraft.commands.arguments.StringRepresentableArgument: one of an enum's serialized names.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.serialization.Codec;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.util.StringRepresentable;

public class StringRepresentableArgument<T extends Enum<T> & StringRepresentable> implements ArgumentType<T> {
    private static final DynamicCommandExceptionType ERROR_INVALID_VALUE = new DynamicCommandExceptionType(value -> Component.literal("Invalid value: " + value));

    private final Codec<T> codec;
    private final Supplier<T[]> values;

    protected StringRepresentableArgument(Codec<T> codec, Supplier<T[]> values) {
        this.codec = codec;
        this.values = values;
    }

    public Codec<T> codec() {
        return this.codec;
    }

    @Override
    public T parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String name = reader.readUnquotedString();
        for (T value : this.values.get()) {
            if (value.getSerializedName().equals(name)) {
                return value;
            }
        }
        reader.setCursor(start);
        throw ERROR_INVALID_VALUE.createWithContext(reader, name);
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        for (T value : this.values.get()) {
            // This is a case-sensitive prefix test, whereas Minecraft lowercases both sides and
            // also matches after an underscore, so "Stairs" would find "oak_stairs" there.
            if (value.getSerializedName().startsWith(builder.getRemaining())) {
                builder.suggest(value.getSerializedName());
            }
        }
        return builder.buildFuture();
    }
}
