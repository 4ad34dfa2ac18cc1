// Replacement of DFU's com.mojang.datafixers.util.Either: a left or a right value, written from the mod's calls.
package com.mojang.datafixers.util;

import java.util.Optional;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public final class Either<L, R> {
    private final Object value;
    private final boolean isLeft;

    private Either(Object value, boolean isLeft) {
        this.value = value;
        this.isLeft = isLeft;
    }

    public static <L, R> Either<L, R> left(L value) { return new Either<>(value, true); }

    public static <L, R> Either<L, R> right(R value) { return new Either<>(value, false); }

    /**
     * A null held value gives an empty Optional from left() or right() here, where DFU's
     * Optional.of throws.
     */
    public Optional<L> left() { return Optional.ofNullable(isLeft ? (L) value : null); }

    public Optional<R> right() { return Optional.ofNullable(isLeft ? null : (R) value); }

    public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) { return isLeft ? l.apply((L) value) : r.apply((R) value); }

    public String toString() { return (isLeft ? "Left[" : "Right[") + value + "]"; }
}
