/*
 * Gathers a server player's guild and quest state and sends it to that player's client in one
 * OpenGildenScreenPayload, which opens the guild screen there. The shorter oeffne overloads pass
 * through to the four-argument one, which defaults the direct quest to an empty string and the
 * just-turned-in flag to false. The four-argument version reads the player's SpielerDaten and
 * looks up the current quest by name. It then counts target items for collect quests, gathers
 * quest names from quest-slip items, flattens the active quests into three parallel lists and
 * resolves the nearest guild's name. Nothing is stored; each call rebuilds the whole snapshot from
 * the current inventory and data.
 */
package newProject.gilde.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.gilden.GildenRegister;
import newProject.gilde.gilden.GildenStandort;
import newProject.gilde.network.OpenGildenScreenPayload;
import newProject.gilde.quests.GildenDatenManager;
import newProject.gilde.quests.Quest;
import newProject.gilde.quests.QuestManager;
import newProject.gilde.quests.QuestTyp;
import newProject.gilde.quests.QuestZettelItem;
import newProject.gilde.spieler.AktiveQuestDaten;
import newProject.gilde.spieler.SpielerDaten;

public class GildenScreenOeffner {

    // Find the Guild nearest to the Player based on its Coordinates,
    // usage for Player to see which Guild he is within
    private static String findeLokaleGilde(ServerPlayer player) {
        GildenRegister register = GildenRegister.get(player.serverLevel());
        String dimension = player.serverLevel().dimension().location().toString();

        //100 Meter is the Radius 
        GildenStandort standort = register.findeNaechsteGilde(
            dimension, player.getBlockX(), player.getBlockZ(), 100); 

        // Falls back to the generic name when no guild lies within the radius in the player's
        // dimension.
        return standort != null ? standort.getName() : "Adventurer's Guild";
    } 
 
    public static void oeffne(ServerPlayer player, boolean direktZuQuests) { 
        oeffne(player, direktZuQuests, "", false);
    }

    public static void oeffne(ServerPlayer player, boolean direktZuQuests, String direkteQuest) {
        oeffne(player, direktZuQuests, direkteQuest, false);
    }  

    public static void oeffne(ServerPlayer player, boolean direktZuQuests, String direkteQuest, boolean questGeradeAbgegeben) { 
        SpielerDaten daten = GildenDatenManager.get(player);
 
        //Information about the current quest
        Quest quest = QuestManager.getQuest(daten.getAktiveQuest());
        // With no current quest the required amount and reward are sent as 0, and the quest type
        // is sent as "KEINE".
        int benoetigt   = quest != null ? quest.getBenoetigt() : 0;
        int belohnung   = quest != null ? quest.getBelohnung() : 0;

        //Count collecting items in the Inventory
        int itemFortschritt = 0;
        // Only collect quests count items, summed over every slot whose item equals the target
        // item; stacks of 64, 64 and 10 give 138.
        if (quest != null && quest.getTyp() == QuestTyp.SAMMELN) {
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (stack.getItem() == quest.getZielItem()) {
                    itemFortschritt += stack.getCount();
                }
            }
        } 

        //Search for QuestZettel from the Inventory
        List<String> questZettel = new ArrayList<>();
        // Every slot is scanned whatever the quest type; slips with an empty quest name are
        // skipped, and several slips for one quest each add an entry.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() instanceof QuestZettelItem) {
                String questName = QuestZettelItem.getQuestName(stack);
                if (!questName.isEmpty()) { 
                    questZettel.add(questName);
                }  
            } 
        } 
 
        // Build list of all active quests
        List<String> aktiveQuestNamen = new ArrayList<>();
        // The three lists stay parallel, so index i in each describes the same active quest and
        // the client must read them by matching index.
        List<Integer> aktiveQuestFortschritte = new ArrayList<>();  
        List<Boolean> aktiveQuestFertig = new ArrayList<>();

        for (AktiveQuestDaten aktiveQuest : daten.getAktiveQuests()) {
            aktiveQuestNamen.add(aktiveQuest.getQuestName());
            aktiveQuestFortschritte.add(aktiveQuest.getFortschritt());
            aktiveQuestFertig.add(aktiveQuest.istFertig());
        }
 
        // findeLokaleGilde runs here on the server, so the client receives only the resolved guild
        // name and never the coordinates.
        PacketDistributor.sendToPlayer(player, new OpenGildenScreenPayload(
            daten.istMitglied(),
            questGeradeAbgegeben,
            direktZuQuests, 
            direkteQuest, 
            daten.getRang(), 
            daten.getGildenpunkte(),
            daten.getAktiveQuest(),
            daten.getQuestFortschritt(),
            benoetigt,
            belohnung,
            itemFortschritt,
            quest != null ? quest.getTyp().name() : "KEINE",
            questZettel,
            findeLokaleGilde(player),
            aktiveQuestNamen,
            aktiveQuestFortschritte,
            aktiveQuestFertig
        )); 
    } 
}
