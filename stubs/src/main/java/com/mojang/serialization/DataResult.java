// Replacement of DFU's com.mojang.serialization.DataResult: a value or an error message (no partial results), written from the mod's calls.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

@SuppressWarnings("unchecked")
public sealed interface DataResult<R> {
    static <R> DataResult<R> success(R result) { return new Success<>(result); }

    static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message); }

    default Optional<R> result() { return this instanceof Success<R> s ? Optional.ofNullable(s.value()) : Optional.empty(); }

    default Optional<Error<R>> error() { return this instanceof Error<R> e ? Optional.of(e) : Optional.empty(); }

    default <T> DataResult<T> map(Function<? super R, ? extends T> function) { return flatMap(r -> success(function.apply(r))); }

    default <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
        return this instanceof Success<R> s ? function.apply(s.value()) : (DataResult<T>) this;
    }

    default DataResult<R> mapError(UnaryOperator<String> function) { return this instanceof Error<R> e ? error(() -> function.apply(e.message())) : this; }

    default <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
        if (this instanceof Error<R> e) throw exception.apply(e.message());
        return ((Success<R>) this).value();
    }

    /**
     * DFU's Success and Error also carry a Lifecycle, which success(R) sets to experimental, and
     * none is kept here.
     */
    record Success<R>(R value) implements DataResult<R> {}

    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        public String message() { return messageSupplier.get(); }
    }
}
