// Stand-in for Minecraft's net.minecraft.core.Holder (with Reference and Direct): plain, only what the mod uses.
package net.minecraft.core;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import org.jetbrains.annotations.Nullable;

public interface Holder<T> {
    T value();

    boolean isBound();

    boolean is(Identifier id);

    boolean is(ResourceKey<T> key);

    boolean is(TagKey<T> tag);

    Optional<ResourceKey<T>> unwrapKey();

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public boolean isBound() {
            return true;
        }

        @Override
        public boolean is(Identifier id) {
            return false;
        }

        @Override
        public boolean is(ResourceKey<T> key) {
            return false;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return false;
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.empty();
        }

        @Override
        public String toString() {
            return "Direct{" + value + "}";
        }
    }

    class Reference<T> implements Holder<T> {
        private final Type type;
        @Nullable
        private final Registry<T> owner;
        @Nullable
        private Set<TagKey<T>> tags;
        @Nullable
        private ResourceKey<T> key;
        @Nullable
        private T value;

        protected Reference(Type type, @Nullable Registry<T> owner, @Nullable ResourceKey<T> key, @Nullable T value) {
            this.type = type;
            this.owner = owner;
            this.key = key;
            this.value = value;
        }

        public static <T> Reference<T> createStandAlone(@Nullable Registry<T> owner, ResourceKey<T> key) {
            return new Reference<>(Type.STAND_ALONE, owner, key, null);
        }

        public static <T> Reference<T> createIntrusive(@Nullable Registry<T> owner, @Nullable T value) {
            return new Reference<>(Type.INTRUSIVE, owner, null, value);
        }

        public ResourceKey<T> key() {
            if (this.key == null) {
                throw new IllegalStateException("Trying to access unbound value '" + this.value + "' from registry " + this.owner);
            }
            return this.key;
        }

        @Override
        public T value() {
            if (this.value == null) {
                throw new IllegalStateException("Trying to access unbound value '" + this.key + "' from registry " + this.owner);
            }
            return this.value;
        }

        @Override
        public boolean isBound() {
            return this.key != null && this.value != null;
        }

        @Override
        public boolean is(Identifier id) {
            return this.key != null && this.key.identifier().equals(id);
        }

        @Override
        public boolean is(ResourceKey<T> key) {
            return this.key == key;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            // An unbound tag set gives false in this stub; Minecraft's Reference reads its tags
            // through a getter that throws IllegalStateException until tags are bound.
            return this.tags != null && this.tags.contains(tag);
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            // An unbound key gives an empty Optional here and false from both is(Identifier) and
            // is(ResourceKey); Minecraft's Reference reads the key through key() in all three, so
            // it throws IllegalStateException instead.
            return Optional.ofNullable(this.key);
        }

        void bindKey(ResourceKey<T> key) {
            if (this.key != null && key != this.key) {
                throw new IllegalStateException("Can't change holder key: existing=" + this.key + ", new=" + key);
            }
            this.key = key;
        }

        void bindValue(T value) {
            if (this.type == Type.INTRUSIVE && this.value != value) {
                throw new IllegalStateException("Can't change holder " + this.key + " value: existing=" + this.value + ", new=" + value);
            }
            this.value = value;
        }

        void bindTags(Collection<TagKey<T>> tags) {
            this.tags = Set.copyOf(tags);
        }

        @Override
        public String toString() {
            return "Reference{" + this.key + "=" + this.value + "}";
        }

        protected enum Type {
            STAND_ALONE,
            INTRUSIVE
        }
    }
}
