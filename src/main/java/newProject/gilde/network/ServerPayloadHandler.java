/*
 * Handles the guild payloads that a client sends to the server: registration, rank-up, taking,
 * registering, returning and turning in quest papers, starting and answering rank exams, buying
 * from the blacksmith and entering a dungeon floor. Each public handler passes its work to
 * context.enqueueWork and acts only when the sender is a ServerPlayer. Most handlers read or
 * change the player's SpielerDaten from GildenDatenManager and then hand off to the quest, exam or
 * dungeon managers. The private helpers scan the player's inventory slot by slot for guild coins
 * and the guild card. Any item given to the player goes into the inventory, or is dropped at the
 * player if it does not fit.
 */
package newProject.gilde.network;

import java.util.Comparator;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import newProject.gilde.Main;
import newProject.gilde.dungeon.DungeonManager;
import newProject.gilde.entity.custom.GildenmeisterEntity;
import newProject.gilde.gilden.GildenRegister;
import newProject.gilde.gui.GildenScreenOeffner;
import newProject.gilde.gui.GildenkarteScreenOeffner;
import newProject.gilde.pruefung.KampfPruefungManager;
import newProject.gilde.pruefung.RangPruefungManager;
import newProject.gilde.quests.GildenDatenManager;
import newProject.gilde.quests.Quest;
import newProject.gilde.quests.QuestAbgabe;
import newProject.gilde.quests.QuestHudSync;
import newProject.gilde.quests.QuestManager;
import newProject.gilde.quests.QuestTyp;
import newProject.gilde.quests.QuestZettelItem;
import newProject.gilde.spieler.AktiveQuestDaten;
import newProject.gilde.spieler.SpielerDaten;

public class ServerPayloadHandler {

    // zählt Gildencoins des Spielers
    private static int zaehleGildenCoins(ServerPlayer player) {
        // Adds up the counts of every guild coin stack across all inventory slots, so stacks of 64
        // and 10 in different slots give 74.
        int anzahl = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() == Main.GILDENCOIN.get()) {
                anzahl += stack.getCount();
            }
        }
        return anzahl;
    }

    // entfernt Gildencoins aus dem Inventar
    private static void entferneGildenCoins(ServerPlayer player, int kosten) {
        // rest holds how many coins are still owed, and coins are taken from slots in index order.
        // For example, kosten 20 with stacks of 15 and 64 empties the first stack, cuts the second
        // to 59 and then stops. Callers check zaehleGildenCoins first, because this method does
        // not report a shortfall.
        int rest = kosten;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() == Main.GILDENCOIN.get()) {
                int entfernen = Math.min(rest, stack.getCount());
                stack.shrink(entfernen);
                rest -= entfernen;
                if (rest <= 0) {
                    break;
                }
            }
        }

        // The stacks were shrunk in place, so the inventory is marked as changed explicitly.
        player.getInventory().setChanged();
    }

    // holt Gildenkarte aus dem Inventar, falls vorhanden
    private static ItemStack findeGildenkarte(ServerPlayer player) {
        // Returns the live stack from the first slot that holds a card, so later changes to it
        // alter the card in the inventory. It returns ItemStack.EMPTY when there is no card, and
        // callers test for that with isEmpty().
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);

            if (stack.getItem() == Main.GILDENKARTE.get()) {
                return stack;
            }
        }

        return ItemStack.EMPTY;
    }

    // prüft falls vorhandene Gildenkarte
    private static boolean hatGildenkarte(ServerPlayer player) {
        // Uses the same slot scan as findeGildenkarte but answers only whether a card exists.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);

            if (stack.getItem() == Main.GILDENKARTE.get()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Makes the sender a member at rank F, sets the first active quest from the payload's choice
     * and resets quest progress. It hands out a guild card only if the player has none, then opens
     * the guild screen.
     */
    public static void handleRegisterPlayer(RegisterPlayerPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {

                // setzt Spielerstatus als Mitglied
                SpielerDaten daten = GildenDatenManager.get(player);
                daten.setMitglied(true);

                // setzt Startrang F
                daten.setRang("F");

                // setzt Questwahl
                if (payload.questStarten()) {
                    // questStarten chooses between the starter quest and the "Keine" marker for no
                    // active quest.
                    daten.setAktiveQuest("Alliumsammler");
                } else {
                    daten.setAktiveQuest("Keine");
                }

                // Progress and the finished flag are reset on every registration, so registering
                // again starts the chosen quest from zero.
                daten.setQuestFortschritt(0);
                daten.setQuestFertig(false);

                // gibt offizielle Gildenkarte
                if (!hatGildenkarte(player)) {
                    // The card is only created when none is in the inventory, so registering more
                    // than once does not hand out duplicates.
                    ItemStack karte = new ItemStack(Main.GILDENKARTE.get());

                    // The card's data is written before it enters the inventory, so the player
                    // never holds a card without data.
                    GildenkarteScreenOeffner.aktualisiereKarte(player, karte);

                    // add returns false when the stack does not fully fit, and the card is then
                    // dropped at the player instead of being lost.
                    if (!player.getInventory().add(karte)) {
                        player.drop(karte, false);
                    }

                    player.sendSystemMessage(
                        Component.literal("[Anna] Here is your official Guild Card.")
                    );
                }

                // öffnet den Gildenbildschirm
                GildenScreenOeffner.oeffne(player, false);
            }
        });
    }

    // verarbeitet Beförderung zum nächsten Rang, die Gildenkarte muss im Inventar sein
    public static void handleRankUp(RankUpPayload payload, IPayloadContext context) {
        // Non-members and players who cannot rank up yet are ignored without a message. A player
        // with no card gets a message and keeps the old rank.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {

                SpielerDaten daten = GildenDatenManager.get(player);
                if (!daten.istMitglied()) {
                    return;
                }

                if (!daten.kannRangAufsteigen()) {
                    return;
                }

                ItemStack karte = findeGildenkarte(player);

                if (karte.isEmpty()) {
                    player.sendSystemMessage(
                        Component.literal("[Guild Master] Bring your Guild Card so I can update your rank.")
                    );
                    return;
                }

                // The rank is raised before the card is refreshed, so the card shows the new rank
                // that the message also reports.
                daten.rangAufsteigen();

                GildenkarteScreenOeffner.aktualisiereKarte(player, karte);

                player.sendSystemMessage(
                    Component.literal("[Guild Master] Your Guild Card has been updated. New rank: " + daten.getRang())
                );
            }
        });
    }

    /**
     * A questIndex of -1 turns in every finished quest, and any other value turns in only the
     * quest at that index. The guild screen opens only when something was actually turned in.
     */
    public static void handleQuestAbgabe(QuestAbgabePayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {

            if (context.player() instanceof ServerPlayer player) {
                boolean abgegeben;

                // Index -1 prüft alle Abgaben
                if (payload.questIndex() == -1) {
                    // pruefeAlleAbgaben returns a count, so any count above zero counts as a
                    // turn-in.
                    abgegeben = QuestAbgabe.pruefeAlleAbgaben(player, false) > 0;

                // prüft die Abgabe einer einzelnen Quest
                } else {
                    abgegeben = QuestAbgabe.pruefeAbgabe(player, payload.questIndex(), false);
                }

                // The HUD is synced even when nothing was turned in, so the client always sees the
                // current progress.
                QuestHudSync.senden(player);

                // öffnet den Gildenbildschirm nach erfolgreicher Abgabe
                if (abgegeben) {
                    GildenScreenOeffner.oeffne(player, false, "", true);
                }
            }
        });
    }

    /**
     * Gives a member a quest paper for the named quest. Unknown quest names and non-members are
     * ignored without a message.
     */
    public static void handleQuestAuswahl(QuestAuswahlPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                // Only members take quest papers; the rank is checked when Anna accepts the paper.
                if (!GildenDatenManager.get(player).istMitglied()) {
                    return;
                }

                // Prüft das die Quest existiert
                Quest quest = QuestManager.getQuest(payload.questName());
                if (quest == null) {
                    return;
                }

                // Welcher Zettel soll rauskommen
                Item zettelItem = switch (quest.getMindestRang()) {
                    case "D" -> Main.QUESTZETTEL_D.get();
                    case "E" -> Main.QUESTZETTEL_E.get();
                    default -> Main.QUESTZETTEL_F.get();
                };

                // Questzettel wird ins Inventar gelegt
                ItemStack questZettel = QuestZettelItem.erstellen(
                    zettelItem,
                    quest.getName()
                );

                // The paper is dropped at the player when the inventory is full.
                if (!player.getInventory().add(questZettel)) {
                    player.drop(questZettel, false);
                }

                player.sendSystemMessage(
                    Component.literal(
                        "You took the quest paper for \"" +
                        QuestManager.getDisplayName(quest.getName()) +
                        "\"."
                    )
                );
            }
        });
    }

    /**
     * Accepts a quest only if the player holds a paper for that quest name and still has room for
     * another quest. For delivery quests a start guild and a different target guild must exist. On
     * success the paper is used up, a delivery quest also gives a sealed letter and a delivery
     * map, and the HUD is refreshed.
     */
    public static void handleQuestRegistrierung(QuestRegistrierungPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {

                SpielerDaten daten = GildenDatenManager.get(player);

                Quest quest = QuestManager.getQuest(payload.questName());
                if (quest == null) {
                    return;
                }

                // Spieler muss den passenden Questzettel besitzen
                ItemStack gefundenerZettel = ItemStack.EMPTY;

                // Takes the first paper in slot order whose stored quest name matches the payload
                // exactly.
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    ItemStack stack = player.getInventory().getItem(i);

                    if (stack.getItem() instanceof QuestZettelItem &&
                        QuestZettelItem.getQuestName(stack)
                            .equals(payload.questName())) {
                        gefundenerZettel = stack;
                        break;
                    }
                }

                if (gefundenerZettel.isEmpty()) {
                    return;
                }

                // The limit itself comes from kannQuestHinzufuegen; the message only tells the
                // player about it.
                if (!daten.kannQuestHinzufuegen()) {
                    player.sendSystemMessage(
                        Component.literal("[Anna] You may only have three active quests.")
                    );
                    return;
                }

                // These guild checks run before fuegeQuestHinzu, so a delivery quest is not added
                // to the profile when there is no start guild near the player or no other guild to
                // deliver to. findeNaechsteGilde searches from the player's block X and Z in the
                // current dimension, with 100 as its search argument.
                if (quest.getTyp() == QuestTyp.LIEFERUNG) {
                    String dimension = player.serverLevel().dimension().location().toString();
                    GildenRegister register = GildenRegister.get(player.serverLevel());
                    var startGilde = register.findeNaechsteGilde(
                        dimension,
                        player.getBlockX(),
                        player.getBlockZ(),
                        100
                    );

                    if (startGilde == null) {
                        player.sendSystemMessage(
                            Component.literal("[Anna] I can only prepare deliveries from inside a guild.")
                        );
                        return;
                    }

                    var zielGilde = register.findeNaechsteAndereGilde(startGilde);

                    if (zielGilde == null) {
                        player.sendSystemMessage(
                            Component.literal("[Anna] There is no other guild to deliver to yet.")
                        );
                        return;
                    }
                }

                // Wenn das Limit nicht erreicht ist, wandert der Questname ins Spielerprofil
                if (!daten.fuegeQuestHinzu(quest.getName())) {
                    // If adding fails, the handler stops here, so the paper is kept.
                    return;
                }

                if (quest.getTyp() == QuestTyp.LIEFERUNG) {
                    // The same lookup is done again to get the guild objects used for the delivery
                    // data and items below.
                    String dimension = player.serverLevel().dimension().location().toString();
                    GildenRegister register = GildenRegister.get(player.serverLevel());
                    var startGilde = register.findeNaechsteGilde(
                        dimension,
                        player.getBlockX(),
                        player.getBlockZ(),
                        100
                    );

                    if (startGilde == null) {
                        player.sendSystemMessage(
                            Component.literal("[Anna] I can only prepare deliveries from inside a guild.")
                        );
                        return;
                    }

                    var zielGilde = register.findeNaechsteAndereGilde(startGilde);

                    if (zielGilde == null) {
                        player.sendSystemMessage(
                            Component.literal("[Anna] There is no other guild to deliver to yet.")
                        );
                        return;
                    }

                    // Fills in only the first active entry with this quest name that has no target
                    // guild yet, which leaves earlier deliveries of the same quest with their own
                    // data.
                    for (AktiveQuestDaten aktiveQuest : daten.getAktiveQuests()) {
                        if (aktiveQuest.getQuestName().equals(quest.getName())
                            && aktiveQuest.getZielGilde().isEmpty()) {
                            aktiveQuest.setLieferDaten(
                                startGilde.getName(),
                                zielGilde.getName(),
                                dimension,
                                startGilde.getPosition().getX(),
                                startGilde.getPosition().getZ(),
                                zielGilde.getPosition().getX(),
                                zielGilde.getPosition().getZ()
                            );
                            break;
                        }
                    }

                    // The letter stores the quest name, the guild names, the dimension and the
                    // start and target X/Z in its CUSTOM_DATA tag.
                    ItemStack brief = new ItemStack(Main.LIEFERBRIEF.get());
                    CompoundTag briefTag = new CompoundTag();
                    briefTag.putString("QuestName", quest.getName());
                    briefTag.putString("StartGilde", startGilde.getName());
                    briefTag.putString("ZielGilde", zielGilde.getName());
                    briefTag.putString("LieferDimension", dimension);
                    briefTag.putInt("StartX", startGilde.getPosition().getX());
                    briefTag.putInt("StartZ", startGilde.getPosition().getZ());
                    briefTag.putInt("ZielX", zielGilde.getPosition().getX());
                    briefTag.putInt("ZielZ", zielGilde.getPosition().getZ());
                    brief.set(
                        DataComponents.CUSTOM_DATA,
                        CustomData.of(briefTag)
                    );

                    if (!player.getInventory().add(brief)) {
                        player.drop(brief, false);
                    }

                    // The map gets a copy of the letter's tag, so the two items do not share one
                    // mutable tag object.
                    ItemStack lieferkarte = new ItemStack(Main.LIEFERKARTE.get());
                    lieferkarte.set(
                        DataComponents.CUSTOM_DATA,
                        CustomData.of(briefTag.copy())
                    );

                    if (!player.getInventory().add(lieferkarte)) {
                        player.drop(lieferkarte, false);
                    }

                    player.sendSystemMessage(
                        Component.literal(
                            "[Anna] Deliver this sealed letter to " +
                            zielGilde.getName() +
                            " at X " +
                            zielGilde.getPosition().getX() +
                            ", Z " +
                            zielGilde.getPosition().getZ() +
                            "."
                        )
                    );
                }

                // Zettel wird entfernt
                gefundenerZettel.shrink(1);

                // This message and the HUD sync follow for both quest types, after the paper is
                // consumed.
                player.sendSystemMessage(
                    Component.literal("[Anna] Quest accepted: " + QuestManager.getDisplayName(quest.getName()))
                );

                QuestHudSync.senden(player);
            }
        });
    }

    /**
     * Removes one paper whose quest name matches from the first matching slot and stops there.
     * Nothing happens if the player holds no such paper.
     */
    public static void handleQuestZettelZuruecklegen(QuestZettelZuruecklegenPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {

                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    ItemStack stack = player.getInventory().getItem(i);

                    if (stack.getItem() instanceof QuestZettelItem &&
                        QuestZettelItem.getQuestName(stack)
                            .equals(payload.questName())) {
                        stack.shrink(1);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Passes the answer and the player's data to RangPruefungManager, which evaluates it.
     */
    public static void handleRankExamAnswer(RankExamAnswerPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                SpielerDaten daten = GildenDatenManager.get(player);
                RangPruefungManager.beantworte(player, daten, payload.antwort());
            }
        });
    }

    /**
     * Checks in this order: membership, a rank of F, E or D, eligibility to rank up, a guild card
     * in the inventory and no earlier attempt on the same day. Rank F then starts the F-to-E exam
     * directly. E and D prepare a combat exam placed relative to the nearest Guild Master.
     */
    public static void handleStartRankExam(StartRankExamPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {

                SpielerDaten daten = GildenDatenManager.get(player);

                if (!daten.istMitglied()) {
                    return;
                }

                if (!daten.getRang().equals("F") &&
                    !daten.getRang().equals("E") &&
                    !daten.getRang().equals("D")) {

                    player.sendSystemMessage(
                        Component.literal("[Guild Master] No exam is available for your rank yet.")
                    );
                    return;
                }

                // Prüfungen sind erst möglich, wenn Rangvoraussetzungen erfüllt sind
                if (!daten.kannRangAufsteigen()) {
                    player.sendSystemMessage(
                        Component.literal("[Guild Master] You need more guild points before taking this exam.")
                    );
                    return;
                }

                ItemStack karte = findeGildenkarte(player);

                if (karte.isEmpty()) {
                    player.sendSystemMessage(
                        Component.literal("[Guild Master] Bring your Guild Card before starting the exam.")
                    );
                    return;
                }

                // The day number is the world day time divided by 24000 ticks, so a day time of
                // 50000 gives day 2.
                long aktuellerTag = player.level().getDayTime() / 24000L;

                // blockt Wiederholungen am selben Tag
                if (daten.getPruefungCooldownTag() == aktuellerTag) {
                    player.sendSystemMessage(
                        Component.literal("[Guild Master] Rest for today. You may try again tomorrow.")
                    );
                    return;
                }

                // The F exam needs no Guild Master nearby, so it returns before the entity search.
                if (daten.getRang().equals("F")) {
                    RangPruefungManager.starteFZuE(player, daten);
                    return;
                }

                // Looks for Guild Masters in the player's bounding box grown by 12 blocks on every
                // side and picks the one closest to the player by squared distance.
                GildenmeisterEntity meister =
                    player.level()
                        .getEntitiesOfClass(
                            GildenmeisterEntity.class,
                            player.getBoundingBox().inflate(12)
                        )
                        .stream()
                        .min(Comparator.comparingDouble(player::distanceToSqr))
                        .orElse(null);

                // Without a Guild Master nearby, the exam does not start and the player gets no
                // message.
                if (meister == null) {
                    return;
                }

                // Derives the start coordinates from the master's position. A master at (100.5,
                // 70, 200.5) gives startX 105, startY 64 and startZ 196, and the call below then
                // receives (105, 60, 200).
                int startX = Mth.floor(meister.getX() + 4.5);
                int startY = Mth.floor(meister.getY() - 6);
                int startZ = Mth.floor(meister.getZ() - 4.5);

                KampfPruefungManager.vorbereiten(player, daten, startX, startY - 4, startZ + 4);
            }
        });
    }

    // kauft Ausrüstung beim Schmied gegen Gildencoins
    public static void handleSchmiedKauf(SchmiedKaufPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {

                GildenDatenManager.get(player);

                ItemStack kaufItem;
                int kosten;
                String name;

                // Maps each offer id to its item, coin price and display name. An unknown id
                // returns before any coins are counted or taken.
                switch (payload.angebotId()) {
                    case "iron_sword" -> {
                        kaufItem = new ItemStack(Items.IRON_SWORD);
                        kosten = 20;
                        name = "Iron Sword";
                    }
                    case "iron_helmet" -> {
                        kaufItem = new ItemStack(Items.IRON_HELMET);
                        kosten = 30;
                        name = "Iron Helmet";
                    }
                    case "iron_chestplate" -> {
                        kaufItem = new ItemStack(Items.IRON_CHESTPLATE);
                        kosten = 50;
                        name = "Iron Chestplate";
                    }
                    case "iron_leggings" -> {
                        kaufItem = new ItemStack(Items.IRON_LEGGINGS);
                        kosten = 40;
                        name = "Iron Leggings";
                    }
                    case "iron_boots" -> {
                        kaufItem = new ItemStack(Items.IRON_BOOTS);
                        kosten = 20;
                        name = "Iron Boots";
                    }
                    default -> {
                        return;
                    }
                }

                // Coins are counted first, so entferneGildenCoins only runs when the full price is
                // available.
                int coins = zaehleGildenCoins(player);

                if (coins < kosten) {
                    player.sendSystemMessage(
                        Component.literal(
                            "[Blacksmith] You need " + kosten + " Guild Coins for this."
                        )
                    );
                    return;
                }

                // Zahlung erst nach Prüfung der vorhandenen Coins
                entferneGildenCoins(player, kosten);

                // The bought item is handed over only after payment and is dropped at the player
                // if the inventory is full.
                if (!player.getInventory().add(kaufItem)) {
                    player.drop(kaufItem, false);
                }

                player.sendSystemMessage(
                    Component.literal(
                        "[Blacksmith] Pleasure doing business. Here is your " + name + "."
                    )
                );
            }
        });
    }

    /**
     * Only floor 1 has a handler, and any other floor value is ignored.
     */
    public static void handleEnterDungeonFloor(EnterDungeonFloorPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                if (payload.floor() == 1) {
                    DungeonManager.betreteEbene1(player);
                }
            }
        });
    }
}
