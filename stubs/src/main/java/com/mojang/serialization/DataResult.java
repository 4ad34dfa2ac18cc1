// Replacement of DFU's com.mojang.serialization.DataResult: a value or an error message (no partial results), written from the mod's calls.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
    static <R> DataResult<R> success(R result) { return new Success<>(result); }

    static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message); }

    default boolean isSuccess() { return this instanceof Success; }

    default boolean isError() { return this instanceof Error; }

    default Optional<R> result() { return this instanceof Success<R> s ? Optional.ofNullable(s.value()) : Optional.empty(); }

    default Optional<Error<R>> error() { return this instanceof Error<R> e ? Optional.of(e) : Optional.empty(); }

    default <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return this instanceof Success<R> s ? success(function.apply(s.value())) : new Error<>(((Error<R>) this).messageSupplier());
    }

    default <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
        return this instanceof Success<R> s ? function.apply(s.value()) : new Error<>(((Error<R>) this).messageSupplier());
    }

    default DataResult<R> mapError(UnaryOperator<String> function) {
        return this instanceof Error<R> e ? error(() -> function.apply(e.message())) : this;
    }

    default Optional<R> resultOrPartial(Consumer<String> onError) {
        error().ifPresent(e -> onError.accept(e.message()));
        return result();
    }

    default R getOrThrow() { return getOrThrow(IllegalStateException::new); }

    default <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E {
        if (this instanceof Success<R> s) return s.value();
        throw exceptionSupplier.apply(((Error<R>) this).message());
    }

    record Success<R>(R value) implements DataResult<R> {
        @Override public String toString() { return "DataResult.Success[" + value + "]"; }
    }

    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        public String message() { return messageSupplier.get(); }
        @Override public String toString() { return "DataResult.Error['" + message() + "']"; }
    }
}
