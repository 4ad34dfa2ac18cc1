// Replacement of DFU's com.mojang.datafixers.Products: the groups of record fields that RecordCodecBuilder.Instance.group returns.
package com.mojang.datafixers;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public interface Products {
    abstract class P<O> {
        final List<RecordCodecBuilder<O, ?>> fields;
        @SafeVarargs public P(RecordCodecBuilder<O, ?>... fields) { this.fields = List.of(fields); }
    }

    public static final class P1<O, T1> extends P<O> {
        @SafeVarargs public P1(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> function) { return instance.ap(v -> function.apply((T1) v[0]), fields); }
    }

    public static final class P2<O, T1, T2> extends P<O> {
        @SafeVarargs public P2(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1]), fields); }
    }

    public static final class P3<O, T1, T2, T3> extends P<O> {
        @SafeVarargs public P3(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]), fields); }
    }

    public static final class P4<O, T1, T2, T3, T4> extends P<O> {
        @SafeVarargs public P4(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function4<T1, T2, T3, T4, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]), fields); }
    }

    public static final class P5<O, T1, T2, T3, T4, T5> extends P<O> {
        @SafeVarargs public P5(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function5<T1, T2, T3, T4, T5, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]), fields); }
    }

    public static final class P6<O, T1, T2, T3, T4, T5, T6> extends P<O> {
        @SafeVarargs public P6(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]), fields); }
    }

    public static final class P7<O, T1, T2, T3, T4, T5, T6, T7> extends P<O> {
        @SafeVarargs public P7(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6]), fields); }
    }

    public static final class P8<O, T1, T2, T3, T4, T5, T6, T7, T8> extends P<O> {
        @SafeVarargs public P8(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7]), fields); }
    }

    public static final class P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> extends P<O> {
        @SafeVarargs public P9(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8]), fields); }
    }

    public static final class P10<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> extends P<O> {
        @SafeVarargs public P10(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9]), fields); }
    }

    public static final class P11<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> extends P<O> {
        @SafeVarargs public P11(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10]), fields); }
    }

    public static final class P12<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> extends P<O> {
        @SafeVarargs public P12(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11]), fields); }
    }

    public static final class P13<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13> extends P<O> {
        @SafeVarargs public P13(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function13<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11], (T13) v[12]), fields); }
    }

    public static final class P14<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> extends P<O> {
        @SafeVarargs public P14(RecordCodecBuilder<O, ?>... fields) { super(fields); }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function14<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, R> function) { return instance.ap(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11], (T13) v[12], (T14) v[13]), fields); }
    }
}
