// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

/** One box in block units (0..1), or none. */
public final class VoxelShape {
    private final AABB box;

    VoxelShape(AABB box) {
        this.box = box;
    }

    public boolean isEmpty() {
        return box == null;
    }

    public boolean isFullBlock() {
        return box != null && box.minX <= 0 && box.minY <= 0 && box.minZ <= 0
                && box.maxX >= 1 && box.maxY >= 1 && box.maxZ >= 1;
    }
}
