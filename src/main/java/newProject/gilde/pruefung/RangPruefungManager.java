package newProject.gilde.pruefung;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.Main;
import newProject.gilde.gui.GildenkarteScreenOeffner;
import newProject.gilde.network.OpenRankExamQuestionPayload;
import newProject.gilde.network.OpenRankExamResultPayload;
import newProject.gilde.spieler.SpielerDaten;

// Verwaltet die F→E Theorie-Prüfung.
// Der Spieler beantwortet 5 Fragen zu Blumen, verfehlt ≤1 Frage → besteht.
// Die Fragen-Reihenfolge wird mit dem Prüfungs-Seed deterministisch gemischt,
// sodass eine Prüfung über verschiedene Ticks hinweg konsistent bleibt.
public class RangPruefungManager {

    /**
     * With 5 questions and MAX_FEHLER 1, 4 correct answers pass and 3 fail.
     */
    private static final int GESAMT_FRAGEN = 5;
    private static final int MAX_FEHLER = 1;

    // Eine einzelne Frage mit dem Blumen-Item, der richtigen Antwort
    // und einer Liste aus richtiger + drei falschen Optionen.
    private record Frage(Item item, String richtigeAntwort, List<String> antworten) {}

    // Interne Hilfsmethode: findet die Gildenkarte im Inventar des Spielers
    private static ItemStack findeGildenkarte(ServerPlayer player) {
        // Returns the first matching stack in slot order, or ItemStack.EMPTY.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() == Main.GILDENKARTE.get()) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }

    // Alle möglichen Fragen — die Auswahl von 5 daraus ist deterministisch
    private static final List<Frage> F_ZU_E_FRAGEN = List.of(
            new Frage(Items.DANDELION, "Dandelion", List.of(
                    "Dandelion", "Sunflower", "Poppy", "Oxeye Daisy")),
            new Frage(Items.POPPY, "Poppy", List.of(
                    "Rose Bush", "Poppy", "Red Tulip", "Dandelion")),
            new Frage(Items.BLUE_ORCHID, "Blue Orchid", List.of(
                    "Cornflower", "Blue Orchid", "Allium", "Azure Bluet")),
            new Frage(Items.OXEYE_DAISY, "Oxeye Daisy", List.of(
                    "Azure Bluet", "White Tulip", "Oxeye Daisy", "Lily of the Valley")),
            new Frage(Items.ALLIUM, "Allium", List.of(
                    "Allium", "Lilac", "Pink Tulip", "Blue Orchid")),
            new Frage(Items.CORNFLOWER, "Cornflower", List.of(
                    "Blue Orchid", "Cornflower", "Allium", "Azure Bluet")),
            new Frage(Items.AZURE_BLUET, "Azure Bluet", List.of(
                    "Oxeye Daisy", "Azure Bluet", "White Tulip", "Dandelion")),
            new Frage(Items.LILY_OF_THE_VALLEY, "Lily of the Valley", List.of(
                    "White Tulip", "Oxeye Daisy", "Lily of the Valley", "Azure Bluet")),
            new Frage(Items.RED_TULIP, "Red Tulip", List.of(
                    "Poppy", "Red Tulip", "Rose Bush", "Pink Tulip")),
            new Frage(Items.SUNFLOWER, "Sunflower", List.of(
                    "Dandelion", "Sunflower", "Orange Tulip", "Allium"))
    );

    // Wählt 5 Fragen per Prüfungs-Seed deterministisch aus und mischt sie,
    // daher sieht der Spieler bei einer laufenden Prüfung immer dieselben Fragen.
    private static List<Frage> getPruefungsFragen(SpielerDaten daten) {
        // List.of is immutable, so a copy is shuffled. The same seed always gives the same order,
        // and the pool must hold at least GESAMT_FRAGEN entries.
        List<Frage> alle = new ArrayList<>(F_ZU_E_FRAGEN);
        Collections.shuffle(alle, new Random(daten.getPruefungSeed()));
        return alle.subList(0, GESAMT_FRAGEN);
    }

    // Startet eine neue F→E-Prüfung:
    // 1. Setzt den Prüfungs-Status in SpielerDaten
    // 2. Erzeugt einen neuen zufälligen Seed für die Fragen-Auswahl
    // 3. Schickt die erste Frage an den Client
    public static void starteFZuE(ServerPlayer player, SpielerDaten daten) {
        daten.startePruefung("F_TO_E");
        // The seed is stored before the first question, so every later rebuild of the list yields
        // the same five questions.
        daten.setPruefungSeed(player.getRandom().nextLong());
        sendeAktuelleFrage(player, daten);
    }

    // Verarbeitet eine Spielerantwort:
    // - Wrong answer increments error counter
    // - Advances to the next question or ends the exam
    public static void beantworte(ServerPlayer player, SpielerDaten daten, String antwort) {
        // Answers that arrive while no F_TO_E exam is active are ignored.
        if (!daten.getAktivePruefung().equals("F_TO_E")) return;

        List<Frage> fragen = getPruefungsFragen(daten);
        // The stored index stays in 0..4. At 5 the exam ends before another question is sent.
        Frage aktuelle = fragen.get(daten.getPruefungFrage());

        // Exact, case-sensitive match. A null answer counts as wrong.
        if (!aktuelle.richtigeAntwort().equals(antwort)) {
            daten.setPruefungFehler(daten.getPruefungFehler() + 1);
        }

        // The question index advances whether or not the answer was right.
        daten.setPruefungFrage(daten.getPruefungFrage() + 1);

        if (daten.getPruefungFrage() >= GESAMT_FRAGEN) {
            beendePruefung(player, daten);
        } else {
            sendeAktuelleFrage(player, daten);
        }
    }

    // Server-side side effects: rank promotion, card update and cooldown.
    private static void beendePruefung(ServerPlayer player, SpielerDaten daten) {
        // Errors are captured before daten.beendePruefung, so the result packet reports this exam.
        int fehler = daten.getPruefungFehler();
        boolean bestanden = hatBestanden(daten);

        if (bestanden) {
            ItemStack karte = findeGildenkarte(player);
            // Without a card there is no promotion, no cooldown and no result packet.
            if (karte.isEmpty()) {
                player.sendSystemMessage(Component.literal(
                        "[Guild Master] You passed, but I cannot update your rank without your Guild Card."));
                daten.beendePruefung();
                return;
            }
            daten.rangAufsteigen();
            GildenkarteScreenOeffner.aktualisiereKarte(player, karte);
        } else {
            // Only a failure sets the cooldown day, e.g. time 48000 gives day 2.
            long aktuellerTag = player.level().getDayTime() / 24000;
            daten.setPruefungCooldownTag(aktuellerTag);
        }

        // Read after rangAufsteigen, so a pass reports the new rank.
        String rang = daten.getRang();
        daten.beendePruefung();
        PacketDistributor.sendToPlayer(player, new OpenRankExamResultPayload(bestanden, fehler, rang));
    }

    // Schickt die aktuelle Frage (Item-ID + Antwortoptionen) per Payload an den Client.
    private static void sendeAktuelleFrage(ServerPlayer player, SpielerDaten daten) {
        List<Frage> fragen = getPruefungsFragen(daten);
        Frage aktuelle = fragen.get(daten.getPruefungFrage());

        // Sent as a registry ID string such as "minecraft:poppy".
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(aktuelle.item());
        PacketDistributor.sendToPlayer(player, new OpenRankExamQuestionPayload(
                itemId.toString(),
                daten.getPruefungFrage() + 1,
                GESAMT_FRAGEN,
                aktuelle.antworten()
        ));
    }

    // Ist die Prüfung bestanden? (max. MAX_FEHLER Fehler erlaubt)
    // Diese Methode prüft nur die Regel — die Server-Logik macht das Weitere.
    public static boolean hatBestanden(SpielerDaten daten) {
        // 0 or 1 errors pass, 2 or more fail.
        return daten.getPruefungFehler() <= MAX_FEHLER;
    }
}
