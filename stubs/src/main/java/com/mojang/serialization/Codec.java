// Stand-in for the host's library (Mojang DataFixerUpper), not served here:
// a codec turns a value into the data format chosen by the given ops.
package com.mojang.serialization;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
}
