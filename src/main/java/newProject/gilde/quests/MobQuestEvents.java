/*
 * Advances kill quests when a guild member kills a matching creature. Each death skips exam-tagged
 * mobs, deaths without a player as the responsible entity, and non-members. It then advances at
 * most one quest: the first unfinished one whose target class matches. On completion the player
 * gets a chat message, and the HUD is resynced only when progress changed.
 */
package newProject.gilde.quests;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import newProject.gilde.spieler.AktiveQuestDaten;
import newProject.gilde.spieler.SpielerDaten;

@EventBusSubscriber(modid = "gilde")
public class MobQuestEvents {

    /**
     * Erhöht Kill-Quests, wenn ein Spieler ein passendes Wesen tötet.
     *
     * @param event Todes-Event des Wesens.
     */
    @SubscribeEvent
    public static void onMobKill(LivingDeathEvent event) {
        // Exam mobs, tagged "gilde_exam_mob" or "gilde_exam_zombie", never count toward kill quests.
        if (event.getEntity().getTags().contains("gilde_exam_mob")
                || event.getEntity().getTags().contains("gilde_exam_zombie")) {
            return;
        }

        // The source's responsible entity is used, so a player's projectile kills count too.
        if (!(event.getSource().getEntity() instanceof ServerPlayer player)) {
            return;
        }

        SpielerDaten daten = GildenDatenManager.get(player);
        if (!daten.istMitglied()) {
            return;
        }
        boolean fortschrittGeaendert = false;
        for (AktiveQuestDaten aktiveQuest : daten.getAktiveQuests()) {
            if (aktiveQuest.istFertig()) {
                continue;
            }

            Quest quest = QuestManager.getQuest(aktiveQuest.getQuestName());
            if (quest == null
                    || quest.getTyp() != QuestTyp.KILL
                    || quest.getZielEntity() == null
                    || !quest.getZielEntity().isInstance(event.getEntity())) {
                continue;
            }

            // Capped at the required amount; for example, 4 of 5 becomes 5 and the quest is marked
            // done.
            int neuerFortschritt = Math.min(aktiveQuest.getFortschritt() + 1, quest.getBenoetigt());
            aktiveQuest.setFortschritt(neuerFortschritt);
            fortschrittGeaendert = true;

            if (neuerFortschritt >= quest.getBenoetigt()) {
                aktiveQuest.setFertig(true);
                player.sendSystemMessage(Component.literal(
                        "Quest objective completed: " + QuestManager.getDisplayName(quest.getName())
                ));
            }
            // Stops after the first match, so one kill never feeds two quests.
            break;
        }

        if (fortschrittGeaendert) {
            QuestHudSync.senden(player);
        }
    }
}
