package newProject.gilde.quests;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import newProject.gilde.Main;
import newProject.gilde.spieler.AktiveQuestDaten;
import newProject.gilde.spieler.SpielerDaten;

/**
 * Hands in active quests: checks the type-specific condition, then pays belohnung both as guild
 * points and as the same number of guild coins, and removes the quest.
 */
public class QuestAbgabe {

    /**
     * Versucht eine angenommene Quest abzugeben und Belohnung zu vergeben.
     *
     * @param player Spieler, der die Quest abgibt.
     * @param questIndex Index der aktiven Quest.
     * @return true, wenn die Quest erfolgreich abgegeben wurde.
     */
    public static boolean pruefeAbgabe(ServerPlayer player, int questIndex) {
        return pruefeAbgabe(player, questIndex, true);
    }

    /**
     * Versucht eine angenommene Quest abzugeben und kann optional die Erfolgsmeldung im Chat unterdrücken.
     *
     * @param player Spieler, der die Quest abgibt.
     * @param questIndex Index der aktiven Quest.
     * @param chatNachricht Ob Erfolgsmeldungen im Chat ausgegeben werden sollen.
     * @return true, wenn die Quest erfolgreich abgegeben wurde.
     */
    public static boolean pruefeAbgabe(ServerPlayer player, int questIndex, boolean chatNachricht) {
        SpielerDaten daten = GildenDatenManager.get(player);

        // An out-of-range index returns false instead of throwing.
        if (questIndex < 0 || questIndex >= daten.getAktiveQuests().size()) {
            return false;
        }

        AktiveQuestDaten aktiveQuest = daten.getAktiveQuests().get(questIndex);
        Quest quest = QuestManager.getQuest(aktiveQuest.getQuestName());

        // An active quest whose name no longer resolves cannot be handed in and stays in the list.
        if (quest == null) {
            return false;
        }

        // Gathering quests need both the counted progress and the actual items in the inventory;
        // only benoetigt items are taken.
        if (quest.getTyp() == QuestTyp.SAMMELN) {
            if (aktiveQuest.getFortschritt() < quest.getBenoetigt()) {
                player.sendSystemMessage(Component.literal("You have not gathered enough yourself yet."));
                return false;
            }

            // Counts across all inventory slots, so the items may be split over several stacks.
            int anzahlItems = 0;
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (stack.getItem() == quest.getZielItem()) {
                    anzahlItems += stack.getCount();
                }
            }

            if (anzahlItems < quest.getBenoetigt()) {
                return false;
            }

            entferneQuestItems(player, quest);
        } else if (quest.getTyp() == QuestTyp.LIEFERUNG) {
            // Delivery quests need the done flag and a matching sealed letter; exactly one letter
            // is used up.
            if (!aktiveQuest.istFertig()) {
                player.sendSystemMessage(Component.literal("You have not delivered the letter yet."));
                return false;
            }

            if (!entferneLieferbrief(player, aktiveQuest)) {
                player.sendSystemMessage(Component.literal("You need the sealed letter to complete this delivery."));
                return false;
            }
        } else if (!aktiveQuest.istFertig()) {
            return false;
        }

        // The reward is granted before the quest is removed; removal shifts the indices of later
        // active quests down by one. Coins that find no room in the inventory are dropped.
        daten.setGildenpunkte(daten.getGildenpunkte() + quest.getBelohnung());
        ItemStack muenzen = new ItemStack(Main.GILDENCOIN.get(), quest.getBelohnung());
        if (!player.getInventory().add(muenzen)) {
            player.drop(muenzen, false);
        }
        daten.entferneQuest(questIndex);

        if (chatNachricht) {
            player.sendSystemMessage(Component.literal("Quest completed!"));
            player.sendSystemMessage(Component.literal("+" + quest.getBelohnung() + " Guild Points"));
        }
        return true;
    }

    private static boolean entferneLieferbrief(ServerPlayer player, AktiveQuestDaten aktiveQuest) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (!istPassenderLieferbrief(stack, aktiveQuest)) {
                continue;
            }

            stack.shrink(1);
            player.getInventory().setChanged();
            return true;
        }

        return false;
    }

    private static boolean istPassenderLieferbrief(ItemStack stack, AktiveQuestDaten aktiveQuest) {
        // A letter matches only if all five stored fields equal those of this active quest, so
        // letters from another delivery are rejected.
        if (stack.getItem() != Main.LIEFERBRIEF.get()) {
            return false;
        }

        // Missing custom data is treated as an empty tag.
        CustomData daten = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = daten.copyTag();
        return tag.getString("QuestName").equals(aktiveQuest.getQuestName())
                && tag.getString("ZielGilde").equals(aktiveQuest.getZielGilde())
                && tag.getString("LieferDimension").equals(aktiveQuest.getLieferDimension())
                && tag.getInt("ZielX") == aktiveQuest.getZielX()
                && tag.getInt("ZielZ") == aktiveQuest.getZielZ();
    }

    /**
     * Takes exactly benoetigt items, slot by slot; e.g. 10 needed with stacks of 6 and 8 empties
     * the first and leaves 4 in the second. Relies on the caller having counted enough items
     * first.
     */
    private static void entferneQuestItems(ServerPlayer player, Quest quest) {
        int verbleibend = quest.getBenoetigt();
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() != quest.getZielItem()) {
                continue;
            }

            int entfernen = Math.min(verbleibend, stack.getCount());
            stack.shrink(entfernen);
            verbleibend -= entfernen;

            if (verbleibend <= 0) {
                return;
            }
        }
    }

    /**
     * Gibt alle angenommenen Quests ab, die aktuell erfüllt sind.
     *
     * @param player Spieler, dessen Quests geprüft werden.
     * @return Anzahl der abgegebenen Quests.
     */
    public static int pruefeAlleAbgaben(ServerPlayer player) {
        return pruefeAlleAbgaben(player, true);
    }

    /**
     * Gibt alle abgabefähigen Quests ab und kann optional die Erfolgsmeldungen im Chat unterdrücken.
     *
     * @param player Spieler, dessen Quests geprüft werden.
     * @param chatNachricht Ob Erfolgsmeldungen im Chat ausgegeben werden sollen.
     * @return Anzahl der abgegebenen Quests.
     */
    public static int pruefeAlleAbgaben(ServerPlayer player, boolean chatNachricht) {
        SpielerDaten daten = GildenDatenManager.get(player);
        int abgegeben = 0;
        // Walks backwards because each successful hand-in removes index i; walking forwards would
        // shift quests not yet checked.
        for (int i = daten.getAktiveQuests().size() - 1; i >= 0; i--) {
            if (pruefeAbgabe(player, i, chatNachricht)) {
                abgegeben++;
            }
        }

        return abgegeben;
    }
}
