/*
 * Tests the Guild Card, the delivery letter and map, the Guild Master's dialog and rank exam, and
 * the rank-up payload on a simulated server driven by text commands. The helpers read the player's
 * guild data directly, pull screen text and the card's inventory line out of the command output,
 * and play through the five-question flower exam, answering chosen questions wrong. Several tests
 * set rank, points or membership directly on SpielerDaten instead of earning them in play.
 */
package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.ItemStack;

import newProject.gilde.quests.GildenDatenManager;
import newProject.gilde.spieler.SpielerDaten;

/** Jobs 12-15 and 18: Guild Card, delivery map, the Guild Master's dialog, the F->E exam, rank up. */
class GildenmeisterTest {

    /**
     * Right-clicks the Guild Master; most uses follow a tp to -4 70 4, right beside him.
     */
    private static final String MEISTER = "use entity gilde:gildenmeister";

    /**
     * Reads the data of the client player, so setters on it change the state the next command
     * sees.
     */
    private static SpielerDaten daten(Spiel spiel) {
        return GildenDatenManager.get(spiel.server.getClientPlayer());
    }

    /** The screen's text lines joined, as the player reads them across line breaks. */
    private static String text(List<String> zeilen) {
        // Strips the seven-character "[text] " prefix and joins with spaces, so a phrase wrapped
        // over two lines still matches.
        return String.join(" ", zeilen.stream().filter(l -> l.startsWith("[text] ")).map(l -> l.substring(7)).toList());
    }

    private static String karte(Spiel spiel) {
        // Returns an empty string when no card is held, so contains checks fail instead of
        // throwing.
        return spiel.run("inv").stream().filter(l -> l.contains("gilde:gildenkarte")).findFirst().orElse("");
    }

    @Test
    void gildenkarteWirdBeimErstenBenutzenGebundenUndGezeigt() {
        Spiel spiel = new Spiel();
        assertEquals(List.of("[tooltip] Unbound Guild Card", "[tooltip] Right-click to register this card."),
                spiel.run("give gilde:gildenkarte", "hold gilde:gildenkarte", "tooltip"));

        // The first use binds the card to its user, Dev, and opens the card screen; afterwards the
        // tooltip shows owner, title and plate instead of the unbound hint.
        List<String> karte = spiel.run("use item", "screen", "close");
        assertTrue(karte.containsAll(List.of("[screen] Guild Card", "[text] Title: New Adventurer", "[text] Name: Dev",
                "[text] Reputation: Unrated", "[text] Party: None")), karte.toString());
        assertEquals(List.of("[tooltip] Official Adventurer's Guild ID", "[tooltip] Owner: Dev",
                "[tooltip] Title: New Adventurer", "[tooltip] Wood Plate"), spiel.run("tooltip"));
    }

    @Test
    void lieferkarteZeigtDieRouteUndAlleZettelHabenTooltips() {
        Spiel spiel = QuestFortschrittTest.registriert(false);
        daten(spiel).setRang("E");
        // A second hall at 2000 0 becomes the delivery target; clicking -7 66 -2 opens the board
        // where Guild Delivery is taken.
        spiel.run("gen hall 2000 64 0 2", "use block -7 66 -2", "click Guild Delivery", "click Take");
        assertEquals(List.of("[tooltip] Quest: Guild Delivery"), spiel.run("hold gilde:questzettel_e", "tooltip"));
        // Accepting at Anna hands out the letter and the map. Both name the hall at X 2000, Z 0,
        // and the map also names the home hall at X 0, Z 0.
        spiel.run("use entity gilde:rezeptionistin", "click Accept");

        assertEquals(List.of("[tooltip] Destination: Moonlit Lantern Guild", "[tooltip] Coords: X 2000, Z 0",
                "[tooltip] Sealed Letter", "[tooltip] Don't open it"), spiel.run("hold gilde:lieferbrief", "tooltip"));
        assertEquals(List.of("[tooltip] Delivery Map", "[tooltip] From: Moonlit Dawn Guild",
                "[tooltip] To: Moonlit Lantern Guild", "[tooltip] Target: X 2000, Z 0"),
                spiel.run("hold gilde:lieferkarte", "tooltip"));
        List<String> route = spiel.run("use item", "screen");
        assertTrue(route.containsAll(List.of("[screen] Delivery Map", "[text] DELIVERY ROUTE", "[text] Moonlit Dawn Guild",
                "[text] X 0, Z 0", "[text] Moonlit Lantern Guild", "[text] X 2000, Z 0")), route.toString());
    }

    @Test
    void gildenmeisterFragtNachRegistrierungOderBietetDenDialog() {
        Spiel spiel = new Spiel();
        // subList(1, 2) skips the gen line; an unregistered player gets only a chat line and no
        // screen.
        assertEquals(List.of("[chat] [Guild Master] Welcome, adventurer. You are new here. Have you registered yet?"),
                spiel.run("gen hall 0 64 0 1", "tp -4 70 4 0", MEISTER).subList(1, 2));
        assertEquals(List.of("[host] no screen open"), spiel.run("screen"));

        spiel.run("tp 0 65 -2 0", "use entity gilde:rezeptionistin", "click No", "click Yes", "click No", "close");
        List<String> rangF = spiel.run("tp -4 70 4 0", MEISTER, "screen");
        assertTrue(rangF.containsAll(List.of("[screen] Guild Master", "[button] Rank Up", "[button] Exam Information",
                "[button] Not Available yet", "[button] About the Guild")), rangF.toString());
        assertFalse(rangF.contains("[button] Floor 1"));
        // With no points yet, Rank Up reports the full 100 as missing.
        assertTrue(text(spiel.run("click Rank Up", "screen")).contains("You need 100 more Points."));
        // Tell Me More on a text page leads back to the topic buttons for the next click.
        assertTrue(text(spiel.run("click Tell Me More", "click Exam Information", "screen"))
                .contains("Rank exams test an adventurer's abilities."));
        assertTrue(text(spiel.run("click Tell Me More", "click About the Guild", "screen"))
                .contains("The Adventurer's Guild supports adventurers"));

        // At rank E with 250 points, the menu gains Floor 1 and Rank Up offers to start the exam.
        daten(spiel).setRang("E");
        daten(spiel).setGildenpunkte(250);
        assertTrue(spiel.run("close", MEISTER, "screen").contains("[button] Floor 1"));
        assertTrue(spiel.run("click Rank Up", "screen").contains("[button] Yes, I am ready"));
    }

    private static List<String> starten(Spiel spiel) {
        // Closes any open screen first, then walks through the dialog to the exam's first
        // question.
        return spiel.run("close", "tp -4 70 4 0", MEISTER, "click Rank Up", "click Yes, I am ready");
    }

    /** Answers the five flower questions, wrong at the given question numbers (1-5); returns the last lines. */
    private static List<String> antworten(Spiel spiel, int... falsch) {
        List<String> out = List.of();
        for (int frage = 1; frage <= 5; frage++) {
            List<String> bild = spiel.run("screen");
            // Each question screen shows its number out of five, which also checks that no
            // question was skipped.
            assertTrue(bild.contains("[text] " + frage + "/5"), bild.toString());
            String richtig = blume(bild.stream().filter(l -> l.startsWith("[item] ")).findFirst().orElseThrow());
            String antwort = richtig;
            for (int f : falsch) {
                if (f == frage) {
                    // For a planned mistake, takes the first button whose label does not end with
                    // the right flower; substring(9) drops the "[button] " prefix.
                    antwort = bild.stream().filter(l -> l.startsWith("[button] ") && !l.endsWith(richtig))
                            .findFirst().orElseThrow().substring(9);
                }
            }
            out = spiel.run("click " + antwort, "screen");
        }
        return out;
    }

    /** "[item] minecraft:lily_of_the_valley" -> "Lily of the Valley". */
    private static String blume(String itemZeile) {
        List<String> woerter = new ArrayList<>();
        // Keeps the part after the colon and capitalises each underscore-separated word except
        // "of" and "the", so minecraft:blue_orchid gives Blue Orchid.
        for (String w : itemZeile.substring(itemZeile.indexOf(':') + 1).split("_")) {
            woerter.add(w.equals("of") || w.equals("the") ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1));
        }
        return String.join(" ", woerter);
    }

    @Test
    void pruefungFZuEMitEinemFehlerBefoerdert() {
        Spiel spiel = QuestFortschrittTest.registriert(false);
        // 100 points is exactly enough to take the exam; a single wrong answer, at question 3,
        // still passes.
        daten(spiel).setGildenpunkte(100);

        starten(spiel);
        List<String> ergebnis = antworten(spiel, 3);
        assertTrue(text(ergebnis).contains("You passed with 1 mistake. Here is your ID as a E-rank"),
                ergebnis.toString());
        assertTrue(ergebnis.contains("[button] Thank You"));
        assertEquals("E", daten(spiel).getRang());
        // The promotion is also written into the card's data, with the new title and rank.
        assertTrue(karte(spiel).contains("Titel:\"Rookie Adventurer\",Rang:\"E\""), karte(spiel));
    }

    @Test
    void pruefungFZuEZweiFehlerSperrenDenTagOhneKarteKeinAufstieg() {
        Spiel spiel = QuestFortschrittTest.registriert(false);
        daten(spiel).setGildenpunkte(100);

        starten(spiel);
        // Two wrong answers fail the exam, the rank stays F, and a second try on the same day is
        // turned away.
        List<String> ergebnis = antworten(spiel, 1, 5);
        assertTrue(text(ergebnis).contains("You did not pass. You made 2 mistakes."), ergebnis.toString());
        assertEquals("F", daten(spiel).getRang());
        assertTrue(starten(spiel).contains("[chat] [Guild Master] Rest for today. You may try again tomorrow."));

        // The next day the exam runs again; the card is lost during it, so passing promotes no one.
        spiel.run("time 24000");
        assertTrue(starten(spiel).contains("[screen] Rank Exam"));
        // Empties slot 0, where the card sits, after the exam has started.
        spiel.server.getClientPlayer().getInventory().setItem(0, ItemStack.EMPTY);
        assertTrue(antworten(spiel).contains(
                "[chat] [Guild Master] You passed, but I cannot update your rank without your Guild Card."));
        assertEquals("F", daten(spiel).getRang());
    }

    @Test
    void rangAufstiegPerPayloadMitPunktenUndKarte() {
        Spiel spiel = QuestFortschrittTest.registriert(false);
        daten(spiel).setGildenpunkte(100);

        // The payload skips the dialog and the exam; with 100 points and the card, it promotes the
        // player and sends one chat line.
        assertEquals(List.of("[chat] [Guild Master] Your Guild Card has been updated. New rank: E"),
                spiel.run("send gilde:rank_up"));
        assertTrue(karte(spiel).contains("Titel:\"Rookie Adventurer\",Rang:\"E\""), karte(spiel));
    }

    @Test
    void rangAufstiegPerPayloadVerweigertOhnePunkteOhneKarteOderMitgliedschaft() {
        Spiel spiel = QuestFortschrittTest.registriert(false);
        daten(spiel).setGildenpunkte(99);
        // At 99 points the request is ignored without any message.
        assertEquals(List.of(), spiel.run("send gilde:rank_up"));

        daten(spiel).setGildenpunkte(100);
        spiel.server.getClientPlayer().getInventory().setItem(0, ItemStack.EMPTY);
        // Enough points but no card gives the only refusal that comes with a message.
        assertEquals(List.of("[chat] [Guild Master] Bring your Guild Card so I can update your rank."),
                spiel.run("send gilde:rank_up"));

        spiel.run("give gilde:gildenkarte");
        // A non-member holding the card with 100 points is also refused without a message, and the
        // rank stays F throughout.
        daten(spiel).setMitglied(false);
        assertEquals(List.of(), spiel.run("send gilde:rank_up"));
        assertEquals("F", daten(spiel).getRang());
    }
}
