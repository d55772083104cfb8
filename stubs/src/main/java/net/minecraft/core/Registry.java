// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    ResourceKey<? extends Registry<T>> key();

    ResourceLocation getKey(T value);

    T get(ResourceLocation id);

    Set<ResourceLocation> keySet();

    /** Throws when no entry has the key, as the game does. */
    Holder<T> getHolderOrThrow(ResourceKey<T> key);

    <V extends T> V register(ResourceLocation id, V value);
}
