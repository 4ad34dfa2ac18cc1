// Stand-in for Minecraft's net.minecraft.core.DefaultedRegistry: plain, only what the mod uses.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DefaultedRegistry<T> extends Registry<T> {
    @NotNull
    @Override
    Identifier getKey(T value);

    @NotNull
    @Override
    T getValue(@Nullable Identifier id);

    @NotNull
    @Override
    T byId(int id);

    Identifier getDefaultKey();
}
