// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.level.material;

public final class FluidState {
    private final boolean fluid;

    public FluidState(boolean fluid) {
        this.fluid = fluid;
    }

    public boolean isEmpty() {
        return !fluid;
    }
}
