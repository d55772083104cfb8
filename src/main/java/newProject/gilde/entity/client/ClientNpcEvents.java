/*
 * Binds the three NPC entity types to their models and renderers, on the client only. Layer
 * definitions are registered so that each renderer constructor can bake its layer when the
 * renderer event fires.
 */
package newProject.gilde.entity.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import newProject.gilde.entity.ModEntities;

@EventBusSubscriber(modid = "gilde", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientNpcEvents {

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each LAYER_LOCATION key pairs a model with its createBodyLayer factory. A renderer that
        // bakes a location not registered here cannot build its model.
        event.registerLayerDefinition(AnnaModel.LAYER_LOCATION, AnnaModel::createBodyLayer);
        event.registerLayerDefinition(GildenmeisterModel.LAYER_LOCATION, GildenmeisterModel::createBodyLayer);
        event.registerLayerDefinition(SchmiedModel.LAYER_LOCATION, SchmiedModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() resolves here because entity types are registered before client renderer events
        // fire.
        event.registerEntityRenderer(ModEntities.REZEPTIONISTIN.get(), RezeptionistinRenderer::new);
        event.registerEntityRenderer(ModEntities.GILDENMEISTER.get(), GildenmeisterRenderer::new);
        event.registerEntityRenderer(ModEntities.SCHMIED.get(), SchmiedRenderer::new);
    }
}
