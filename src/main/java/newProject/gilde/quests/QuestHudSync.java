/*
 * Builds a snapshot of a player's active quests and sends it to that player's client as one HUD
 * payload. It reads the player's data through GildenDatenManager, resolves each active entry
 * against QuestManager, and fills four parallel lists index by index.
 */
package newProject.gilde.quests;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.network.SyncQuestHudPayload;
import newProject.gilde.spieler.AktiveQuestDaten;
import newProject.gilde.spieler.SpielerDaten;

public class QuestHudSync
{

    public static void senden(ServerPlayer player)
    {
        SpielerDaten daten = GildenDatenManager.get(player);

        List<String> questNamen = new ArrayList<>();
        List<Integer> fortschritte = new ArrayList<>();
        List<Integer> benoetigt = new ArrayList<>();
        List<Boolean> fertig = new ArrayList<>();

        // Entries whose stored name matches no catalogue quest are skipped as a whole, so the four
        // lists keep the same length and stay aligned.
        for (AktiveQuestDaten aktiveQuest : daten.getAktiveQuests())
        {
            Quest quest = QuestManager.getQuest(aktiveQuest.getQuestName());
            if (quest == null)
            {
                continue;
            }
            questNamen.add(QuestManager.getDisplayName(quest.getName()));
            fortschritte.add(aktiveQuest.getFortschritt());
            benoetigt.add(quest.getBenoetigt());
            fertig.add(aktiveQuest.istFertig());
        }

        // The leading flag is true only when at least one quest resolved, but a payload is still
        // sent with empty lists otherwise.
        PacketDistributor.sendToPlayer(player,
            new SyncQuestHudPayload(!questNamen.isEmpty(), questNamen, fortschritte, benoetigt, fertig));
    }
}
