// Stand-in for the host (Minecraft's client), not served here: the vanilla llama model, built
// from the baked llama layer. It is not posed or drawn.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class LlamaModel<T extends LivingEntity> extends EntityModel<T> {
    private final ModelPart root;

    public LlamaModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                          float headPitch) {
    }
}
