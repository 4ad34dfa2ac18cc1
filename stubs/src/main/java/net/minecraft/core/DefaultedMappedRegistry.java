// Stand-in for Minecraft's net.minecraft.core.DefaultedMappedRegistry: plain, only what the mod uses.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;

import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    private final Identifier defaultKey;
    @Nullable
    private Holder.Reference<T> defaultValue;

    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle, boolean hasIntrusiveHolders) {
        super(key, lifecycle, hasIntrusiveHolders);
        this.defaultKey = Identifier.parse(defaultKey);
    }

    @Override
    public Holder.Reference<T> register(ResourceKey<T> key, T value, RegistrationInfo registrationInfo) {
        Holder.Reference<T> reference = super.register(key, value, registrationInfo);
        if (this.defaultKey.equals(key.identifier())) {
            this.defaultValue = reference;
        }
        return reference;
    }

    @Override
    public int getId(@Nullable T value) {
        int id = super.getId(value);
        return id == -1 ? super.getId(this.defaultValueOrNull()) : id;
    }

    @NotNull
    @Override
    public Identifier getKey(T value) {
        Identifier id = super.getKey(value);
        return id == null ? this.defaultKey : id;
    }

    @NotNull
    @Override
    public T getValue(@Nullable Identifier id) {
        T value = super.getValue(id);
        return value == null ? this.defaultValueOrNull() : value;
    }

    @Override
    public Optional<T> getOptional(@Nullable Identifier id) {
        return Optional.ofNullable(super.getValue(id));
    }

    @NotNull
    @Override
    public T byId(int id) {
        T value = super.byId(id);
        return value == null ? this.defaultValueOrNull() : value;
    }

    @Override
    public Identifier getDefaultKey() {
        return this.defaultKey;
    }

    /**
     * Until the default key is registered, the default fallbacks here give null; Minecraft reads
     * the default holder directly and throws a NullPointerException then.
     */
    private T defaultValueOrNull() {
        return this.defaultValue == null ? null : this.defaultValue.value();
    }
}
