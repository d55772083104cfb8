// Stand-in for the host (Minecraft's client), not served here: the model an entity renderer
// draws. Nothing is drawn; subclasses pose their parts in setupAnim.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                                   float netHeadYaw, float headPitch);
}
