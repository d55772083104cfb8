/*
 * Draws LamaBossEntity with a LamaBossModel baked from its layer location, a 0.25 shadow radius
 * and one fixed texture in the "gilde" namespace.
 */
package newProject.gilde.dungeon.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import newProject.gilde.dungeon.entity.custom.LamaBossEntity;

public class LamaBossRenderer extends MobRenderer<LamaBossEntity, LamaBossModel<LamaBossEntity>> {
    public LamaBossRenderer(EntityRendererProvider.Context context) {
        super(context, new LamaBossModel<>(context.bakeLayer(LamaBossModel.LAYER_LOCATION)), 0.25f);
    }

    /**
     * Returning zero cancels the sideways tip-over the base renderer applies while the entity
     * dies, so only the model's death animation shows the death.
     */
    @Override
    protected float getFlipDegrees(LamaBossEntity entity) {
        return 0f;
    }

    @Override
    public ResourceLocation getTextureLocation(LamaBossEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("gilde", "textures/entity/lamaboss.png");
    }
}
