/*
 * Handles main-hand clicks on the receptionist, on the server only. Holding a delivery letter
 * first tries to finish a delivery quest aimed at the nearest guild. Holding a quest slip that
 * carries a quest name opens the guild screen for that quest. Any other case opens the plain guild
 * screen. A finished delivery is marked complete and handed to QuestAbgabe; when the turn-in
 * succeeds, the HUD is refreshed and the screen reopens.
 */
package newProject.gilde.entity.client;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import newProject.gilde.Main;
import newProject.gilde.entity.custom.RezeptionistinEntity;
import newProject.gilde.gilden.GildenRegister;
import newProject.gilde.gilden.GildenStandort;
import newProject.gilde.gui.GildenScreenOeffner;
import newProject.gilde.quests.GildenDatenManager;
import newProject.gilde.quests.Quest;
import newProject.gilde.quests.QuestAbgabe;
import newProject.gilde.quests.QuestHudSync;
import newProject.gilde.quests.QuestManager;
import newProject.gilde.quests.QuestTyp;
import newProject.gilde.quests.QuestZettelItem;
import newProject.gilde.spieler.AktiveQuestDaten;
import newProject.gilde.spieler.SpielerDaten;

@EventBusSubscriber(modid = "gilde")
public class RezeptionistinEvents {

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Entity entity = event.getTarget();
        Player player = event.getEntity();

        if (!(entity instanceof RezeptionistinEntity)) return;
        if (player.level().isClientSide()) return;
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        ServerPlayer serverPlayer = (ServerPlayer) player;
        ItemStack gehaltenesItem = player.getMainHandItem();

        // When the letter belongs to no delivery here, pruefeLieferungAmZiel returns false and
        // control falls through to the slip check and the default screen.
        if (gehaltenesItem.getItem() == Main.LIEFERBRIEF.get()) {
            if (pruefeLieferungAmZiel(serverPlayer, gehaltenesItem)) {
                return;
            }
        }

        if (gehaltenesItem.getItem() instanceof QuestZettelItem) {
            // An empty name means the slip names no quest, so it falls through to the default
            // screen like any other item.
            String questName = QuestZettelItem.getQuestName(gehaltenesItem);
            if (!questName.isEmpty()) {
                GildenScreenOeffner.oeffne(serverPlayer, true, questName);
                return;
            }
        }
        // Reached for an empty hand, an unrelated item, a nameless slip or a letter that did not
        // complete anything.
        GildenScreenOeffner.oeffne(serverPlayer, false);
    }

    /**
     * Returns true when the click is consumed, either by warning about a wrong letter or by
     * completing a delivery. Returns false when no guild is found near the player or no active
     * delivery quest targets that guild, so the caller carries on.
     */
    private static boolean pruefeLieferungAmZiel(ServerPlayer player, ItemStack brief) {
        SpielerDaten daten = GildenDatenManager.get(player);
        String dimension = player.serverLevel().dimension().location().toString();
        GildenRegister register = GildenRegister.get(player.serverLevel());
        GildenStandort lokaleGilde = register.findeNaechsteGilde(
            dimension,
            player.getBlockX(),
            player.getBlockZ(),
            100
        );
        if (lokaleGilde == null) return false;

        // Uses an index loop because the index i identifies the quest for pruefeAbgabe. Only the
        // first delivery quest aimed at this guild is handled per click.
        for (int i = 0; i < daten.getAktiveQuests().size(); i++) {
            AktiveQuestDaten aktiveQuest = daten.getAktiveQuests().get(i);
            Quest quest = QuestManager.getQuest(aktiveQuest.getQuestName());
            if (quest == null || quest.getTyp() != QuestTyp.LIEFERUNG) continue;

            // Quests are matched to this guild by name alone. The letter itself is checked only
            // after this match.
            if (!lokaleGilde.getName().equals(aktiveQuest.getZielGilde())) continue;

            // A letter that fails the check still consumes the click, so the player gets the
            // warning instead of the guild screen.
            if (!istPassenderLieferbrief(brief, aktiveQuest)) {
                player.sendSystemMessage(Component.literal(
                    "[Anna] This is the right guild, but where is the sealed letter?"));
                return true;
            }

            // A delivery counts as a single step: progress 1 and finished. These values stay set
            // on the quest data even when pruefeAbgabe returns false.
            aktiveQuest.setFortschritt(1);
            aktiveQuest.setFertig(true);

            // The HUD sync and the screen reopen happen only when the turn-in succeeds; the method
            // returns true either way.
            if (QuestAbgabe.pruefeAbgabe(player, i, false)) {
                QuestHudSync.senden(player);
                GildenScreenOeffner.oeffne(player, false, "", true);
            }
            return true;
        }

        return false;
    }

    /**
     * A letter matches only when all five stored fields equal the active quest's: quest name,
     * target guild, dimension, and target X and Z. copyTag works on a copy, so reading leaves the
     * item stack unchanged.
     */
    private static boolean istPassenderLieferbrief(ItemStack brief, AktiveQuestDaten aktiveQuest) {
        if (brief.getItem() != Main.LIEFERBRIEF.get()) return false;
        CustomData daten = brief.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = daten.copyTag();
        return tag.getString("QuestName").equals(aktiveQuest.getQuestName())
            && tag.getString("ZielGilde").equals(aktiveQuest.getZielGilde())
            && tag.getString("LieferDimension").equals(aktiveQuest.getLieferDimension())
            && tag.getInt("ZielX") == aktiveQuest.getZielX()
            && tag.getInt("ZielZ") == aktiveQuest.getZielZ();
    }
}
