/*
 * Registers a guild location the first time any server player is found standing inside a piece of
 * the "gilde:gildendorf" structure. Each player is checked once every 20 of their own ticks. The
 * structure's bounding-box center serves as the village position. A new entry is added to the
 * shared GildenRegister only when no guild in the same dimension lies within 16 blocks
 * horizontally of that center, and the player is then told the generated guild name.
 */
package newProject.gilde.gilden;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "gilde")
public class GildenDorfEvents {
    private static final ResourceKey<Structure> GILDENDORF = ResourceKey.create(
            Registries.STRUCTURE,
            ResourceLocation.fromNamespaceAndPath("gilde", "gildendorf")
    );
    private static final int PRUEF_INTERVAL = 20;
    private static final int DOPPELT_PRUEF_RADIUS = 16;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // The event also fires for client-side players, but only a server player has a ServerLevel
        // with structure data and the saved register.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // tickCount belongs to each player, so players are checked on staggered ticks; at the
        // normal tick rate this is about once per second.
        if (player.tickCount % PRUEF_INTERVAL != 0) {
            return;
        }

        ServerLevel level = player.serverLevel();
        // Both lookups throw if the "gilde:gildendorf" structure is not in the registry.
        Holder<Structure> gildendorf = level.registryAccess().registryOrThrow(Registries.STRUCTURE)
                .getHolderOrThrow(GILDENDORF);
        StructureStart strukturStart = level.structureManager().getStructureWithPieceAt(player.blockPosition(), gildendorf.value());
        // When the player's block is in no piece of this structure, the returned start is not
        // valid and nothing further happens.
        if (!strukturStart.isValid()) {
            return;
        }

        // Every player inside the same village gets the same center, so repeat discoveries are
        // caught by the radius check below.
        BlockPos dorfMitte = strukturStart.getBoundingBox().getCenter();
        String dimension = level.dimension().location().toString();
        GildenRegister register = GildenRegister.get(level);
        // A radius of 16 is compared against squared X/Z distance (256); height is ignored.
        GildenStandort bestehendeGilde = register.findeNaechsteGilde(dimension, dorfMitte.getX(), dorfMitte.getZ(), DOPPELT_PRUEF_RADIUS);
        if (bestehendeGilde != null) {
            return;
        }

        String name = register.erzeugeEinzigartigenNamen(level.getRandom());
        register.hinzufuegen(GildenRegister.erstelleStandort(name, dimension, dorfMitte));
        player.sendSystemMessage(Component.literal("[Guild Master] You discovered " + name + "."));
    }
}
