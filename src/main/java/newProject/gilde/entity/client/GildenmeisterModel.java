package newProject.gilde.entity.client;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

import newProject.gilde.entity.custom.GildenmeisterEntity;

/**
 * The guild master as one plain textured body, without animation.
 */
public class GildenmeisterModel extends HierarchicalModel<GildenmeisterEntity> {

    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("gilde", "gildenmeister"), "main");

    private final ModelPart root;

    public GildenmeisterModel(ModelPart root) {
        this.root = root;
    }

    /**
     * Model y grows downwards and the feet are at y 24, so the 8x32x4 body reaches from y -8 up to
     * two blocks. Its box unwraps to 24x36 pixels at 0,0 of the 64x64 texture.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -2.0F, 8.0F, 32.0F, 4.0F),
                PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(GildenmeisterEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
