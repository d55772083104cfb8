// Stand-in for the host's library (Mojang DataFixerUpper), not served here:
// the outcome of encoding; the stand-in's codecs always succeed.
package com.mojang.serialization;

import java.util.Optional;

public final class DataResult<R> {
    private final R value;

    private DataResult(R value) {
        this.value = value;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value);
    }

    public Optional<R> result() {
        return Optional.ofNullable(value);
    }
}
