// Stand-in for the host (Minecraft's client), not served here: the vanilla model layers the mod
// bakes. Their layer definitions are the host's own (host.Client registers them).
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayers {
    public static final ModelLayerLocation LLAMA =
            new ModelLayerLocation(ResourceLocation.withDefaultNamespace("llama"), "main");

    private ModelLayers() {}
}
