/*
 * Draws the smith with SchmiedModel, baked from its registered layer, and a single texture shared
 * by all instances; 0.5 is the shadow radius.
 */
package newProject.gilde.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import newProject.gilde.entity.custom.SchmiedEntity;

public class SchmiedRenderer extends MobRenderer<SchmiedEntity, SchmiedModel> {

    /**
     * Resolves to assets/gilde/textures/entity/schmied.png in the mod resources.
     */
    private static final ResourceLocation TEXTURE =
        ResourceLocation.fromNamespaceAndPath("gilde",
            "textures/entity/schmied.png");

    /**
     * Works only after ClientNpcEvents has registered SchmiedModel.LAYER_LOCATION.
     */
    public SchmiedRenderer(EntityRendererProvider.Context context) {
        super(context,
            new SchmiedModel(context.bakeLayer(SchmiedModel.LAYER_LOCATION)),
            0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(SchmiedEntity entity) {
        return TEXTURE;
    }
}
