/*
 * Registers how three custom entities are drawn on the client, during the mod-bus startup events.
 * The boss model's layer definition is registered under its layer location, and each entity type
 * gets a renderer factory. The boss lama reuses the vanilla llama model and a vanilla texture, the
 * magma projectile is drawn as a thrown item, and the lama boss uses its own renderer class.
 */
package newProject.gilde.mobs;

import net.minecraft.client.model.LlamaModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import newProject.gilde.dungeon.entity.ModEntities;
import newProject.gilde.dungeon.entity.client.LamaBossModel;
import newProject.gilde.dungeon.entity.client.LamaBossRenderer;
import newProject.gilde.dungeon.entity.custom.BoesesLamaEntity;

/**
 * Dist.CLIENT means the class is only subscribed on the physical client, so the renderer classes
 * it refers to are never touched on a dedicated server.
 */
@EventBusSubscriber(modid = "gilde", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientMobEvents {

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Ties the boss model's layer location to its body-layer factory, so that location can
        // later be baked into model parts by whatever looks it up.
        event.registerLayerDefinition(LamaBossModel.LAYER_LOCATION, LamaBossModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // An anonymous MobRenderer subclass is enough here because only the texture differs from a
        // plain llama; it bakes the vanilla LLAMA layer, and 0.7f is the shadow radius.
        event.registerEntityRenderer(
                ModEntities.BOESES_LAMA.get(),
                context -> new MobRenderer<BoesesLamaEntity, LlamaModel<BoesesLamaEntity>>(
                        context,
                        new LlamaModel<>(context.bakeLayer(ModelLayers.LLAMA)),
                        0.7f
                ) {
                    @Override
                    public ResourceLocation getTextureLocation(BoesesLamaEntity entity) {
                        // withDefaultNamespace resolves the path under the minecraft namespace, so
                        // every instance gets the same stock llama texture whatever its state.
                        return ResourceLocation.withDefaultNamespace("textures/entity/llama/creamy.png");
                    }
                }
        );

        event.registerEntityRenderer(
                ModEntities.MAGMA_KUGEL.get(),
                context -> new ThrownItemRenderer(context, 1.0f, true)
        );

        // The constructor reference works as the provider because LamaBossRenderer is built from
        // the renderer context alone.
        event.registerEntityRenderer(ModEntities.LAMA_BOSS.get(), LamaBossRenderer::new);
    }
}
