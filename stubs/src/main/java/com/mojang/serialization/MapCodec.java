// Replacement of DFU's com.mojang.serialization.MapCodec: decodes and encodes a value as entries of a map, written from the mod's calls.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.function.*;

public record MapCodec<A>(BiFunction<DynamicOps<Object>, Map<String, Object>, DataResult<A>> decoder, BiFunction<A, DynamicOps<Object>, DataResult<Map<String, Object>>> encoder) {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(decoder, (x, o) -> encoder.apply(getter.apply(x), o)); }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new MapCodec<>((o, m) -> decoder.apply(o, m).map(to), (s, o) -> encoder.apply(from.apply(s), o));
    }

    public Codec<A> codec() { return Codec.of((o, t) -> o.getMap(t).flatMap(m -> decoder.apply(o, m)), (a, o) -> encoder.apply(a, o).map(o::createMap)); }
}
