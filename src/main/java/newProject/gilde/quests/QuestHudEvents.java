package newProject.gilde.quests;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Resends the quest HUD data when a player logs in, changes dimension or respawns, so the client
 * shows the stored quest state after each of these.
 */
@EventBusSubscriber(modid = "gilde")
public class QuestHudEvents {

    /**
     * Synchronisiert Quest-HUD-Daten beim Spielerbeitritt.
     *
     * @param event Login-Event des Spielers.
     */
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            QuestHudSync.senden(player);
        }
    }

    /**
     * Aktualisiert HUD-Hinweise nach einem Dimensionswechsel.
     *
     * @param event Change-Event des Spielers.
     */
    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            QuestHudSync.senden(player);
        }
    }

    /**
     * Aktualisiert den aktiven Quest-Hinweis nach dem Respawn.
     *
     * @param event Respawn-Event des Spielers.
     */
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            QuestHudSync.senden(player);
        }
    }
}
