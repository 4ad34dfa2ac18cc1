// Replacement of DFU's com.mojang.serialization.Codec: decodes and encodes values through DynamicOps, written from the mod's calls.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = primitive("String", DynamicOps::getStringValue, DynamicOps::createString);
    Codec<Integer> INT = primitive("Int", (ops, in) -> ops.getNumberValue(in).map(Number::intValue), DynamicOps::createInt);
    Codec<Boolean> BOOL = primitive("Bool", DynamicOps::getBooleanValue, DynamicOps::createBoolean);
    Codec<Float> FLOAT = primitive("Float", (ops, in) -> ops.getNumberValue(in).map(Number::floatValue), DynamicOps::createFloat);
    Codec<Double> DOUBLE = primitive("Double", (ops, in) -> ops.getNumberValue(in).map(Number::doubleValue), DynamicOps::createDouble);

    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return encode(input, ops, ops.empty()); }

    default Codec<List<A>> listOf() { return listOf(0, Integer.MAX_VALUE); }

    default Codec<List<A>> listOf(int min, int max) {
        Codec<A> element = this;
        return new Codec<>() {
            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<T> items = stream.toList();
                    if (items.size() < min || items.size() > max)
                        return DataResult.error(() -> "List is too " + (items.size() < min ? "short" : "long") + ": " + items.size() + ", expected range [" + min + "-" + max + "]");
                    List<A> values = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        DataResult<A> r = element.parse(ops, items.get(i));
                        if (!(r instanceof DataResult.Success<A> s)) return r.mapError(prefixed("element " + i)).map(x -> null);
                        values.add(s.value());
                    }
                    return DataResult.success(Pair.of(Collections.unmodifiableList(values), ops.empty()));
                });
            }

            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                List<T> out = new ArrayList<>();
                for (int i = 0; i < input.size(); i++) {
                    DataResult<T> r = element.encodeStart(ops, input.get(i));
                    if (!(r instanceof DataResult.Success<T> s)) return r.mapError(prefixed("element " + i));
                    out.add(s.value());
                }
                return ops.mergeToList(prefix, out);
            }

            public String toString() { return "List[" + element + "]"; }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).<Pair<S, T>>map(s -> Pair.of(s, p.getSecond())));
            }

            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return from.apply(input).flatMap(a -> self.encode(a, ops, prefix));
            }

            public String toString() { return self.toString(); }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.error(() -> "No key " + name + " in " + input.keySet());
                return self.parse(ops, value).mapError(prefixed(name));
            }

            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> out) {
                return self.encodeStart(ops, input).mapError(prefixed(name)).map(v -> { out.put(name, v); return out; });
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.success(Optional.empty());
                return self.parse(ops, value).mapError(prefixed(name)).map(Optional::ofNullable);
            }

            public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> out) {
                if (input.isEmpty()) return DataResult.success(out);
                return self.encodeStart(ops, input.get()).mapError(prefixed(name)).map(v -> { out.put(name, v); return out; });
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.ofNullable(a));
    }

    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return new Codec<>() {
            public <T> DataResult<Pair<Either<F, S>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<Pair<F, T>> left = first.decode(ops, input);
                if (left.isSuccess()) return left.map(p -> Pair.of(Either.left(p.getFirst()), p.getSecond()));
                DataResult<Pair<S, T>> right = second.decode(ops, input);
                if (right.isSuccess()) return right.map(p -> Pair.of(Either.right(p.getFirst()), p.getSecond()));
                return DataResult.error(() -> "Failed to parse either. First: " + left.error().get().message() + "; Second: " + right.error().get().message());
            }

            public <T> DataResult<T> encode(Either<F, S> input, DynamicOps<T> ops, T prefix) {
                return input.map(f -> first.encode(f, ops, prefix), s -> second.encode(s, ops, prefix));
            }

            public String toString() { return "Either[" + first + " | " + second + "]"; }
        };
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(entries -> {
                    Map<K, V> out = new LinkedHashMap<>();
                    List<String> errors = new ArrayList<>();
                    entries.forEach((key, value) -> {
                        DataResult<K> k = keyCodec.parse(ops, ops.createString(key));
                        DataResult<V> v = valueCodec.parse(ops, value);
                        k.error().ifPresent(e -> errors.add("key " + key + ": " + e.message()));
                        v.error().ifPresent(e -> errors.add(key + ": " + e.message()));
                        if (k instanceof DataResult.Success<K> ks && v instanceof DataResult.Success<V> vs) out.put(ks.value(), vs.value());
                    });
                    if (!errors.isEmpty()) return DataResult.error(() -> String.join("; ", errors));
                    return DataResult.success(Pair.of(Collections.unmodifiableMap(out), input));
                });
            }

            public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
                Map<String, T> out = new LinkedHashMap<>();
                for (Map.Entry<K, V> entry : input.entrySet()) {
                    DataResult<String> key = keyCodec.encodeStart(ops, entry.getKey()).flatMap(ops::getStringValue);
                    if (!(key instanceof DataResult.Success<String> k)) return key.mapError(prefixed("key " + entry.getKey())).map(x -> null);
                    DataResult<T> value = valueCodec.encodeStart(ops, entry.getValue());
                    if (!(value instanceof DataResult.Success<T> v)) return value.mapError(prefixed(k.value()));
                    out.put(k.value(), v.value());
                }
                return ops.mergeToMap(prefix, out);
            }

            public String toString() { return "UnboundedMap[" + keyCodec + " -> " + valueCodec + "]"; }
        };
    }

    private static java.util.function.UnaryOperator<String> prefixed(String where) {
        return message -> where + ": " + message;
    }

    @SuppressWarnings("unchecked")
    private static <A> Codec<A> primitive(String name, BiFunction<DynamicOps<Object>, Object, DataResult<A>> read, BiFunction<DynamicOps<Object>, A, Object> write) {
        return new Codec<>() {
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return read.apply((DynamicOps<Object>) ops, input).map(a -> Pair.of(a, ops.empty()));
            }

            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                if (input == null) return DataResult.error(() -> "Cannot encode null as " + name);
                return ops.mergeToPrimitive(prefix, (T) write.apply((DynamicOps<Object>) ops, input));
            }

            public String toString() { return name; }
        };
    }
}
