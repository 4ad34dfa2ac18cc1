// Replacement of DFU's com.mojang.serialization.Codec: decodes and encodes values through DynamicOps, written from the mod's calls.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

@SuppressWarnings("unchecked")
public interface Codec<A> {
    Codec<String> STRING = of(DynamicOps::getStringValue, (v, o) -> DataResult.success(o.createString(v)));
    Codec<Integer> INT = num(Number::intValue);
    Codec<Boolean> BOOL = of(DynamicOps::getBooleanValue, (v, o) -> DataResult.success(o.createBoolean(v)));
    Codec<Float> FLOAT = num(Number::floatValue);
    Codec<Double> DOUBLE = num(Number::doubleValue);

    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return encode(input, ops, ops.empty()); }

    static <A> Codec<A> of(BiFunction<DynamicOps<Object>, Object, DataResult<A>> decoder, BiFunction<A, DynamicOps<Object>, DataResult<Object>> encoder) {
        return new Codec<>() {
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) { return decoder.apply((DynamicOps<Object>) ops, input).map(a -> Pair.of(a, ops.empty())); }

            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                // Any non-empty prefix fails here, while DFU merges map and list results into a
                // compatible prefix.
                return prefix.equals(ops.empty()) ? (DataResult<T>) encoder.apply(input, (DynamicOps<Object>) ops) : DataResult.error(() -> "Cannot merge into " + prefix);
            }
        };
    }

    default Codec<List<A>> listOf() { return listOf(0, Integer.MAX_VALUE); }

    default Codec<List<A>> listOf(int min, int max) {
        return of((o, t) -> o.getStream(t).flatMap(s -> {
            List<Object> l = s.toList();
            if (l.size() < min || l.size() > max) return DataResult.error(() -> "List size " + l.size() + " outside [" + min + "-" + max + "]");
            return all(IntStream.range(0, l.size()).mapToObj(i -> parse(o, l.get(i)).mapError(at("element " + i))));
        }), (l, o) -> all(l.stream().map(a -> encodeStart(o, a))).map(v -> o.createList(v.stream())));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return of((o, t) -> parse(o, t).flatMap(a -> (DataResult<S>) to.apply(a)), (s, o) -> encodeStart(o, from.apply(s)));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>((o, m) -> m.containsKey(name) ? parse(o, m.get(name)).mapError(at(name)) : DataResult.error(() -> "No key " + name + " in " + m.keySet()),
                (a, o) -> encodeStart(o, a).mapError(at(name)).map(v -> Map.of(name, v)));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        MapCodec<A> f = fieldOf(name);
        return new MapCodec<>((o, m) -> m.containsKey(name) ? f.decoder().apply(o, m).map(Optional::of) : DataResult.success(Optional.empty()),
                (a, o) -> a.isPresent() ? f.encoder().apply(a.get(), o) : DataResult.success(Map.of()));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(a -> a.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.ofNullable(a));
    }

    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return of((o, t) -> {
            DataResult<F> l = first.parse(o, t);
            if (l.error().isEmpty()) return l.map(Either::left);
            DataResult<S> r = second.parse(o, t);
            return r.error().isEmpty() ? r.map(Either::right) : DataResult.error(() -> "Failed to parse either. First: " + l.error().get().message() + "; Second: " + r.error().get().message());
        }, (e, o) -> e.map(f -> first.encodeStart(o, f), s -> second.encodeStart(o, s)));
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of((o, t) -> o.getMap(t).flatMap(m -> {
            Map<K, V> out = new LinkedHashMap<>();
            return all(m.entrySet().stream().map(e -> keyCodec.parse(o, o.createString(e.getKey()))
                    .flatMap(k -> valueCodec.parse(o, e.getValue()).map(v -> out.put(k, v))).mapError(at(e.getKey())))).map(x -> out);
        }), (m, o) -> {
            Map<String, Object> out = new LinkedHashMap<>();
            return all(m.entrySet().stream().map(e -> keyCodec.encodeStart(o, e.getKey()).flatMap(o::getStringValue)
                    .flatMap(k -> valueCodec.encodeStart(o, e.getValue()).map(v -> out.put(k, v))))).map(x -> o.createMap(out));
        });
    }

    private static <N> Codec<N> num(Function<Number, N> f) {
        return of((o, t) -> o.getNumberValue(t).map(f), (v, o) -> DataResult.success(o.createNumeric((Number) v)));
    }

    private static UnaryOperator<String> at(String where) { return m -> where + ": " + m; }

    private static <X> DataResult<List<X>> all(Stream<DataResult<X>> results) {
        List<X> out = new ArrayList<>();
        StringJoiner errors = new StringJoiner("; ");
        results.forEach(r -> r.map(out::add).error().ifPresent(e -> errors.add(e.message())));
        return errors.length() == 0 ? DataResult.success(out) : DataResult.error(errors::toString);
    }
}
