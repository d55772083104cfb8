// Stand-in for the host (Minecraft's client), not served here: names a model layer, e.g.
// `minecraft:llama#main`.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
    @Override
    public String toString() {
        return model + "#" + layer;
    }
}
