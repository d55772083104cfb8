/*
 * Server-side click handlers for the guild master and the smith, both listening to the same
 * interaction event and each ignoring other targets. Each reads the player's guild data through
 * GildenDatenManager and sends a payload that tells the client to open the matching screen.
 * findeLokaleGilde supplies the guild name shown in both screens. A player who is not a member
 * gets only a chat line from the guild master and no screen.
 */
package newProject.gilde.entity.client;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.Main;
import newProject.gilde.entity.custom.GildenmeisterEntity;
import newProject.gilde.entity.custom.SchmiedEntity;
import newProject.gilde.gilden.GildenRegister;
import newProject.gilde.gilden.GildenStandort;
import newProject.gilde.network.OpenGildenmeisterScreenPayload;
import newProject.gilde.network.OpenSchmiedScreenPayload;
import newProject.gilde.quests.GildenDatenManager;
import newProject.gilde.spieler.SpielerDaten;

@EventBusSubscriber(modid = "gilde")
public class GildenmeisterEvents {

    /**
     * Searches the level's guild register by dimension id and block X and Z only, so height plays
     * no part, with 100 as the search distance. When no guild is found, the fixed name
     * "Adventurer's Guild" is used.
     */
    private static String findeLokaleGilde(ServerPlayer player) {
        GildenRegister register = GildenRegister.get(player.serverLevel());
        String dimension = player.serverLevel().dimension().location().toString();
        GildenStandort standort = register.findeNaechsteGilde(
            dimension,
            player.getBlockX(),
            player.getBlockZ(),
            100
        );
        return standort != null ? standort.getName() : "Adventurer's Guild";
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Entity entity = event.getTarget();
        Player player = event.getEntity();

        if (!(entity instanceof GildenmeisterEntity)) return;
        // Returning on the client keeps the logic on the server, which makes the ServerPlayer
        // casts below valid.
        if (player.level().isClientSide()) return;
        // The interaction event fires once per hand, so filtering to the main hand stops the
        // message or screen from arriving twice per click.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        SpielerDaten daten = GildenDatenManager.get((ServerPlayer) player);

        if (!daten.istMitglied()) {
            player.sendSystemMessage(Component.literal(
                "[Guild Master] Welcome, adventurer. You are new here. Have you registered yet?"));
            return;
        }

        // All five values are read on the server at click time; the client only displays what this
        // payload carries.
        PacketDistributor.sendToPlayer(
            (ServerPlayer) player,
            new OpenGildenmeisterScreenPayload(
                daten.getRang(),
                daten.getGildenpunkte(),
                daten.getNaechsterRang(),
                daten.kannRangAufsteigen(),
                findeLokaleGilde((ServerPlayer) player)
            )
        );
    }

    // Öffnet den Laden des Schmieds mit Gildenname, Rang und Gildencoins des Spielers
    @SubscribeEvent
    public static void onSchmiedInteract(PlayerInteractEvent.EntityInteract event) {
        // Unlike the guild master handler, this one uses a pattern match on ServerPlayer, which
        // both rejects the client side and supplies the cast.
        if (!(event.getTarget() instanceof SchmiedEntity)) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        PacketDistributor.sendToPlayer(player, new OpenSchmiedScreenPayload(
            findeLokaleGilde(player),
            GildenDatenManager.get(player).getRang(),
            player.getInventory().countItem(Main.GILDENCOIN.get())
        ));
    }
}
