// Stand-in for Minecraft's net.minecraft.core.component.DataComponentMap: plain, only what the mod uses.
package net.minecraft.core.component;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public interface DataComponentMap {
    DataComponentMap EMPTY = builder().build();
    Codec<DataComponentMap> CODEC = Codec.unboundedMap(DataComponentType.PERSISTENT_CODEC, EncodedValue.CODEC)
            .comapFlatMap(DataComponentMap::decodeValues, DataComponentMap::encodedValues);

    @Nullable
    <T> T get(DataComponentType<? extends T> type);

    Set<DataComponentType<?>> keySet();

    default boolean has(DataComponentType<?> type) {
        return this.keySet().contains(type);
    }

    default <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = this.get(type);
        return value != null ? value : defaultValue;
    }

    default int size() {
        return this.keySet().size();
    }

    default boolean isEmpty() {
        return this.size() == 0;
    }

    static Builder builder() {
        return new Builder();
    }

    private static DataResult<DataComponentMap> decodeValues(Map<DataComponentType<?>, EncodedValue> encoded) {
        Builder builder = builder();
        StringBuilder errors = new StringBuilder();
        for (Map.Entry<DataComponentType<?>, EncodedValue> entry : encoded.entrySet()) {
            DataResult<?> value = entry.getValue().decode(entry.getKey().codecOrThrow());
            if (value.result().isPresent()) {
                builder.map.put(entry.getKey(), value.result().get());
            } else {
                errors.append(errors.length() == 0 ? "" : "; ").append(entry.getKey()).append(": ").append(value.error().map(DataResult.Error::message).orElse("no value"));
            }
        }
        return errors.length() == 0 ? DataResult.success(builder.build()) : DataResult.error(errors::toString);
    }

    private static Map<DataComponentType<?>, EncodedValue> encodedValues(DataComponentMap components) {
        Map<DataComponentType<?>, EncodedValue> map = new LinkedHashMap<>();
        for (DataComponentType<?> type : components.keySet()) {
            if (!type.isTransient()) {
                map.put(type, EncodedValue.of(type, components.get(type)));
            }
        }
        return map;
    }

    final class EncodedValue {
        static final Codec<EncodedValue> CODEC = new Codec<>() {
            @Override
            public <T> DataResult<Pair<EncodedValue, T>> decode(DynamicOps<T> ops, T input) {
                return DataResult.success(Pair.of(new EncodedValue(ops, input, null, null), ops.empty()));
            }

            @Override
            public <T> DataResult<T> encode(EncodedValue input, DynamicOps<T> ops, T prefix) {
                return input.encode(ops, prefix);
            }
        };

        @Nullable
        private final DynamicOps<?> ops;
        @Nullable
        private final Object input;
        @Nullable
        private final DataComponentType<?> type;
        @Nullable
        private final Object value;

        private EncodedValue(@Nullable DynamicOps<?> ops, @Nullable Object input, @Nullable DataComponentType<?> type, @Nullable Object value) {
            this.ops = ops;
            this.input = input;
            this.type = type;
            this.value = value;
        }

        static EncodedValue of(DataComponentType<?> type, Object value) {
            return new EncodedValue(null, null, type, value);
        }

        @SuppressWarnings("unchecked")
        <V, T> DataResult<V> decode(Codec<V> codec) {
            return codec.parse((DynamicOps<T>) this.ops, (T) this.input);
        }

        @SuppressWarnings("unchecked")
        <V, T> DataResult<T> encode(DynamicOps<T> ops, T prefix) {
            return ((Codec<V>) this.type.codecOrThrow()).encode((V) this.value, ops, prefix);
        }
    }

    class Builder {
        private final Map<DataComponentType<?>, Object> map = new IdentityHashMap<>();

        public <T> Builder set(DataComponentType<T> type, @Nullable T value) {
            if (value != null) {
                this.map.put(type, value);
            } else {
                this.map.remove(type);
            }
            return this;
        }

        public Builder addAll(DataComponentMap components) {
            for (DataComponentType<?> type : components.keySet()) {
                this.map.put(type, components.get(type));
            }
            return this;
        }

        public DataComponentMap build() {
            return new SimpleMap(Collections.unmodifiableMap(new IdentityHashMap<>(this.map)));
        }

        record SimpleMap(Map<DataComponentType<?>, Object> map) implements DataComponentMap {
            @SuppressWarnings("unchecked")
            @Nullable
            @Override
            public <T> T get(DataComponentType<? extends T> type) {
                return (T) this.map.get(type);
            }

            @Override
            public Set<DataComponentType<?>> keySet() {
                return this.map.keySet();
            }

            @Override
            public String toString() {
                return this.map.toString();
            }
        }
    }
}
