// Stand-in for the host (Minecraft's client), not served here: draws a living entity with its
// model; on death the body tips over by getFlipDegrees.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    protected float getFlipDegrees(T livingEntity) {
        return 90.0F;
    }
}
