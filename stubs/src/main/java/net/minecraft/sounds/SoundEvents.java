// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent LLAMA_SPIT = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.llama.spit"));
    public static final Holder<SoundEvent> GENERIC_EXPLODE =
            Holder.direct(new SoundEvent(ResourceLocation.withDefaultNamespace("entity.generic.explode")));

    private SoundEvents() {}
}
