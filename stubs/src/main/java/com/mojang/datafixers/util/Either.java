// Replacement of DFU's com.mojang.datafixers.util.Either: a left or a right value, written from the mod's calls.
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public abstract class Either<L, R> {
    private Either() {}

    public static <L, R> Either<L, R> left(L value) { return new Left<>(value); }

    public static <L, R> Either<L, R> right(R value) { return new Right<>(value); }

    public abstract Optional<L> left();

    public abstract Optional<R> right();

    public abstract <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r);

    public <C, D> Either<C, D> mapBoth(Function<? super L, ? extends C> l, Function<? super R, ? extends D> r) {
        return map(x -> Either.<C, D>left(l.apply(x)), x -> Either.<C, D>right(r.apply(x)));
    }

    public Either<L, R> ifLeft(Consumer<? super L> consumer) {
        left().ifPresent(consumer);
        return this;
    }

    public Either<L, R> ifRight(Consumer<? super R> consumer) {
        right().ifPresent(consumer);
        return this;
    }

    private static final class Left<L, R> extends Either<L, R> {
        private final L value;
        Left(L value) { this.value = value; }
        @Override public Optional<L> left() { return Optional.ofNullable(value); }
        @Override public Optional<R> right() { return Optional.empty(); }
        @Override public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) { return l.apply(value); }
        @Override public boolean equals(Object o) { return o instanceof Left<?, ?> x && Objects.equals(value, x.value); }
        @Override public int hashCode() { return Objects.hashCode(value); }
        @Override public String toString() { return "Left[" + value + "]"; }
    }

    private static final class Right<L, R> extends Either<L, R> {
        private final R value;
        Right(R value) { this.value = value; }
        @Override public Optional<L> left() { return Optional.empty(); }
        @Override public Optional<R> right() { return Optional.ofNullable(value); }
        @Override public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) { return r.apply(value); }
        @Override public boolean equals(Object o) { return o instanceof Right<?, ?> x && Objects.equals(value, x.value); }
        @Override public int hashCode() { return Objects.hashCode(value) * 31 + 1; }
        @Override public String toString() { return "Right[" + value + "]"; }
    }
}
