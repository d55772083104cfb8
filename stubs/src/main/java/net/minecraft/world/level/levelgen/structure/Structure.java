// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.resources.ResourceLocation;

/** A structure that the datapack defines under worldgen/structure. */
public class Structure {
    private final ResourceLocation id;

    public Structure(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
