/*
 * Draws the receptionist with AnnaModel, baked from its registered layer, using one fixed texture
 * and a shadow radius of 0.5 for every instance.
 */
package newProject.gilde.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import newProject.gilde.entity.custom.RezeptionistinEntity;

public class RezeptionistinRenderer
        extends MobRenderer<RezeptionistinEntity, AnnaModel> {

    /**
     * Resolves to assets/gilde/textures/entity/anna.png in the mod resources.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("gilde",
                    "textures/entity/anna.png");

    /**
     * The layer baked here must be registered under AnnaModel.LAYER_LOCATION by ClientNpcEvents.
     */
    public RezeptionistinRenderer(EntityRendererProvider.Context context) {
        super(context,
                new AnnaModel(context.bakeLayer(AnnaModel.LAYER_LOCATION)),
                0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(RezeptionistinEntity entity) {
        return TEXTURE;
    }
}
