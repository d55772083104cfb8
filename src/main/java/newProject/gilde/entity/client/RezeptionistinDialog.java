/*
 * Sends the receptionist's chat lines to a player: a registration notice, a status report built
 * from SpielerDaten and the quest catalogue, and a short greeting. Each line goes out as its own
 * system message, so the lines appear in call order.
 */
package newProject.gilde.entity.client;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import newProject.gilde.quests.Quest;
import newProject.gilde.quests.QuestManager;
import newProject.gilde.spieler.SpielerDaten;

public class RezeptionistinDialog {

    /**
     * All three lines are fixed text; nothing here reads the player's data or quest.
     */
    public static void zeigeRegistrierung(Player player) {
        player.sendSystemMessage(Component.literal(
            "[Anna] Welcome to the Adventurer's Guild!"));
        player.sendSystemMessage(Component.literal(
            "You have been successfully registered."));
        player.sendSystemMessage(Component.literal(
            "Your first quest is: Zombie Hunter"));
    }

    public static void zeigeStatus(Player player, SpielerDaten daten) {
        // When getQuest yields null, the two quest lines are replaced by "Active Quest: None".
        // Rank and points are still shown.
        Quest aktuellerQuest = QuestManager.getQuest(daten.getAktiveQuest());
        player.sendSystemMessage(Component.literal(
                "[Anna] Here is your current guild status."));
        player.sendSystemMessage(Component.literal(
                "Rank: " + daten.getRang()));
        player.sendSystemMessage(Component.literal(
                "Points: " + daten.getGildenpunkte()));
        if (aktuellerQuest != null) {
            // The display name comes from QuestManager, not from the raw quest name stored on the
            // quest.
            player.sendSystemMessage(Component.literal(
                    "Quest: " + QuestManager.getDisplayName(aktuellerQuest.getName())));
            // Shows current progress over the required amount. For example, a progress of 3 on a
            // quest needing 10 prints "Progress: 3/10".
            player.sendSystemMessage(Component.literal(
                    "Progress: " + daten.getQuestFortschritt()
                    + "/" + aktuellerQuest.getBenoetigt()));
        } else {
            player.sendSystemMessage(Component.literal(
                    "Active Quest: None"));
        }
    }

    public static void zeigeBegruessung(Player player) {
        player.sendSystemMessage(Component.literal(
                "[Anna] Welcome back."));
    }
}
