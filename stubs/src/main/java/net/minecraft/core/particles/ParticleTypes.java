// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions EXPLOSION = new Simple("minecraft:explosion");
    public static final ParticleOptions CAMPFIRE_COSY_SMOKE = new Simple("minecraft:campfire_cosy_smoke");

    private ParticleTypes() {}

    private record Simple(String id) implements ParticleOptions {
    }
}
