/*
 * Server side: reads the player's guild data and sends their rank with the names of all quests
 * known to QuestManager in an OpenQuestbrettScreenPayload.
 */
package newProject.gilde.gui;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.network.OpenQuestbrettScreenPayload;
import newProject.gilde.quests.GildenDatenManager;
import newProject.gilde.quests.QuestManager;
import newProject.gilde.spieler.SpielerDaten;

public class QuestbrettScreenOeffner {

    public static void oeffne(ServerPlayer player) {
        SpielerDaten daten = GildenDatenManager.get(player);

        // Every quest is listed, unfiltered by rank, in the order getAlleQuests returns.
        List<String> questNamen = QuestManager.getAlleQuests()
                .stream()
                .map(quest -> quest.getName())
                .toList();

        PacketDistributor.sendToPlayer(
                player,
                new OpenQuestbrettScreenPayload(
                        daten.getRang(),
                        questNamen
                )
        );
    }
}
