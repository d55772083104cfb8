/*
 * Draws the guild master with GildenmeisterModel, baked from its registered layer, and one fixed
 * texture for every instance. The 0.5 passed to the superclass is the shadow radius.
 */
package newProject.gilde.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import newProject.gilde.entity.custom.GildenmeisterEntity;

public class GildenmeisterRenderer
        extends MobRenderer<GildenmeisterEntity, GildenmeisterModel> {

    /**
     * Resolves to assets/gilde/textures/entity/gildenmeister.png in the mod resources.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("gilde",
                    "textures/entity/gildenmeister.png");

    /**
     * bakeLayer needs the layer that ClientNpcEvents registered under this key.
     */
    public GildenmeisterRenderer(EntityRendererProvider.Context context) {
        super(context,
                new GildenmeisterModel(context.bakeLayer(GildenmeisterModel.LAYER_LOCATION)),
                0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(GildenmeisterEntity entity) {
        return TEXTURE;
    }
}
