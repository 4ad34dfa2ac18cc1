// Stand-in for Minecraft's net.minecraft.core.component.DataComponentType: plain, only what the mod uses.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

public interface DataComponentType<T> {
    Codec<DataComponentType<?>> PERSISTENT_CODEC = Identifier.CODEC.comapFlatMap(id -> {
        DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id);
        if (type == null) {
            return DataResult.error(() -> "Unknown data component type: " + id);
        }
        if (type.isTransient()) {
            return DataResult.error(() -> "Encountered transient component " + id);
        }
        return DataResult.success(type);
    }, type -> BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type));

    @Nullable
    Codec<T> codec();

    default Codec<T> codecOrThrow() {
        Codec<T> codec = this.codec();
        if (codec == null) {
            throw new IllegalStateException(this + " is not a persistent component");
        }
        return codec;
    }

    default boolean isTransient() {
        return this.codec() == null;
    }

    static <T> Builder<T> builder() {
        return new Builder<>();
    }

    class Builder<T> {
        @Nullable
        private Codec<T> codec;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public DataComponentType<T> build() {
            return new SimpleType<>(this.codec);
        }

        static final class SimpleType<T> implements DataComponentType<T> {
            @Nullable
            private final Codec<T> codec;

            SimpleType(@Nullable Codec<T> codec) {
                this.codec = codec;
            }

            @Nullable
            @Override
            public Codec<T> codec() {
                return this.codec;
            }

            @Override
            public String toString() {
                Identifier id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this);
                return id != null ? id.toString() : "[unregistered]";
            }
        }
    }
}
