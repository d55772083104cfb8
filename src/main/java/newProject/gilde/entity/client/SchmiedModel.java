/*
 * Client model for the blacksmith. It is built from the same single-box mesh as Anna's, and the
 * root passed in is never animated.
 */
package newProject.gilde.entity.client;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

import newProject.gilde.entity.custom.SchmiedEntity;

/**
 * The blacksmith as one plain textured body, without animation.
 */
public class SchmiedModel extends HierarchicalModel<SchmiedEntity> {

    /**
     * A separate layer key, gilde:schmied, lets the blacksmith's mesh be baked and fetched on its
     * own.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("gilde", "schmied"), "main");

    private final ModelPart root;

    public SchmiedModel(ModelPart root) {
        this.root = root;
    }

    /**
     * The same plain body as Anna's, on its own texture.
     */
    public static LayerDefinition createBodyLayer() {
        // Shares Anna's 8x32x4 box, so editing that method changes the blacksmith's shape as well.
        return AnnaModel.createBodyLayer();
    }

    /**
     * No animation: the part is never rotated.
     */
    @Override
    public void setupAnim(SchmiedEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
