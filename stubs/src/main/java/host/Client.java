// Stand-in for the host (Minecraft's client with NeoForge), not served here: the client side the
// console and the tests drive. It fires the renderer registration events, builds the registered
// renderers, renders the open screen and the HUD into lines, and presses buttons.
package host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Client {
    private static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new LinkedHashMap<>();
    private static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();

    private Client() {}

    /** Fires RegisterLayerDefinitions (vanilla layers already in) and RegisterRenderers on the mod bus. */
    public static void registerRenderers(IEventBus modBus) {
        Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions = new LinkedHashMap<>();
        definitions.put(ModelLayers.LLAMA, Client::llamaLayer);
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(definitions));
        LAYERS.clear();
        definitions.forEach((layer, definition) -> LAYERS.put(layer, definition.get()));
        RENDERERS.clear();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
    }

    /** The host's llama layer, one plain body box: models are not drawn here. */
    private static LayerDefinition llamaLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("body",
                CubeListBuilder.create().addBox(-6.0F, 0.0F, -9.0F, 12.0F, 24.0F, 18.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 128, 64);
    }

    /**
     * Builds every registered renderer and asks it for the texture of an entity of its type:
     * `TYPE -> TEXTURE`, with ` missing` where the texture is absent, or `TYPE -> error MESSAGE`.
     */
    @SuppressWarnings("unchecked")
    public static List<String> renderers(Level level) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(LAYERS);
        List<String> lines = new ArrayList<>();
        RENDERERS.forEach((type, provider) -> {
            String id = String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(type));
            try {
                EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) provider.create(context);
                ResourceLocation texture = renderer.getTextureLocation(type.create(level));
                lines.add(id + " -> " + texture + (Resources.asset(texture) ? "" : " missing"));
            } catch (RuntimeException e) {
                lines.add(id + " -> error " + e.getMessage());
            }
        });
        return lines;
    }

    /** Renders the open screen with the mouse outside it and prints what it draws, then its buttons. */
    public static void screen() {
        Screen screen = Minecraft.getInstance().screen;
        if (screen == null) {
            Output.line("[host] no screen open");
            return;
        }
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, -1, -1, 0.0F);
        graphics.lines().forEach(Output::line);
        for (AbstractWidget widget : screen.children()) {
            if (widget instanceof Button) {
                Output.line("[button] " + widget.getMessage().getString());
            }
        }
    }

    /** Presses the first button of the open screen labelled label. */
    public static boolean click(String label) {
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null) {
            for (AbstractWidget widget : screen.children()) {
                if (widget instanceof Button button && button.getMessage().getString().equals(label)) {
                    button.onPress();
                    return true;
                }
            }
        }
        Output.line("[host] no button " + label);
        return false;
    }

    /** Fires RenderGuiEvent.Post on the game bus and prints what the overlays draw. */
    public static void hud() {
        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        graphics.lines().forEach(Output::line);
    }
}
