// Stand-in for the host's library (Mojang DataFixerUpper), not served here:
// builds values of one data format (for example NBT tags).
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
    T createString(String value);

    T createMap(Map<String, T> map);

    T createList(List<T> list);
}
