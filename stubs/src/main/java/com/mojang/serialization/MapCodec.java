// Stand-in for the host's library (Mojang DataFixerUpper), not served here:
// a map codec for a value that carries no data of its own, made from a factory.
package com.mojang.serialization;

import java.util.function.Supplier;

public final class MapCodec<A> {
    private final Supplier<A> factory;

    private MapCodec(Supplier<A> factory) {
        this.factory = factory;
    }

    public static <A> MapCodec<A> of(Supplier<A> factory) {
        return new MapCodec<>(factory);
    }
}
