package newProject.gilde.quests;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

import newProject.gilde.spieler.AktiveQuestDaten;
import newProject.gilde.spieler.SpielerDaten;

/**
 * Counts gathering progress from the player's own block breaking and placing, so putting mined
 * blocks back takes the progress away again.
 */
@EventBusSubscriber(modid = "gilde")
public class ItemQuestEvents {

    /**
     * Erhöht Sammel-Quests, wenn ein Spieler den passenden Block abbaut.
     *
     * @param event Block-Abbau-Event.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player) {
            aktualisiereSammelQuests(player, event.getState().getBlock().asItem(), +1);
        }
    }

    /**
     * Verringert Sammel-Quests, wenn ein Spieler den passenden Block platziert.
     *
     * @param event Block-Platzier-Event.
     */
    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            aktualisiereSammelQuests(player, event.getPlacedBlock().getBlock().asItem(), -1);
        }
    }

    /**
     * Changes the progress of at most one quest: the first gathering quest whose target item
     * matches, skipping done ones when progress rises.
     */
    private static void aktualisiereSammelQuests(ServerPlayer player, Item item, int aenderung) {
        SpielerDaten daten = GildenDatenManager.get(player);
        boolean geaendert = false;
        for (AktiveQuestDaten aktiveQuest : daten.getAktiveQuests()) {
            // A done quest takes no more progress from breaking, but placing still lowers it.
            if (aktiveQuest.istFertig() && aenderung > 0) {
                continue;
            }

            Quest quest = QuestManager.getQuest(aktiveQuest.getQuestName());
            if (!istPassendeSammelQuest(quest, item)) {
                continue;
            }

            // Progress may go negative and is held within -1000..1000; e.g. progress 0 and one
            // placement gives -1.
            int neuerFortschritt = Math.clamp(aktiveQuest.getFortschritt() + aenderung, -1000, 1000);
            aktiveQuest.setFortschritt(neuerFortschritt);
            // Recomputed in both directions, so a placement can clear the done flag again.
            aktiveQuest.setFertig(neuerFortschritt >= quest.getBenoetigt());
            geaendert = true;
            break;
        }

        // The HUD is only resent when some quest progress changed.
        if (geaendert) {
            QuestHudSync.senden(player);
        }
    }

    private static boolean istPassendeSammelQuest(Quest quest, Item item) {
        return quest != null
                && quest.getTyp() == QuestTyp.SAMMELN
                && quest.getZielItem() == item;
    }
}
