/*
 * Drives the guild's combat exams end to end through the Spiel command runner, checking chat, HUD,
 * entity lists and the rank stored in SpielerDaten. Each test makes the client player a guild
 * member of a given rank beside a generated hall. It then starts the exam at the Guild Master with
 * the PRUEFUNG_STARTEN script, steps into the arena and kills the waves. The tests read and change
 * the same SpielerDaten object that GildenDatenManager hands out, so a change made through daten
 * is what the game sees. Waves only spawn once the player stands on the arena centre and some
 * ticks pass, so every test teleports there and ticks before killing.
 */
package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;

import newProject.gilde.quests.GildenDatenManager;
import newProject.gilde.spieler.SpielerDaten;

/** Jobs 16 and 17: the combat exams in the hall's cellar and the protection of exam mobs. */
class KampfPruefungTest {

    /** The hall at 0 64 0 puts the Guild Master at -4.5 70 4.5 and the arena centre at 0 60 4. */
    private static final String[] PRUEFUNG_STARTEN = {"tp -4.5 70 3 180", "use entity gilde:gildenmeister",
            "click Rank Up", "click Yes, I am ready"};

    /** A member of the rank with the points, holding a Guild Card, next to a built hall. */
    static SpielerDaten mitglied(Spiel spiel, String rang, int punkte) {
        // The returned object is the live state the commands read, so setting membership, rank and
        // points here qualifies the player for an exam without going through the registration
        // dialogue.
        SpielerDaten daten = GildenDatenManager.get(spiel.server.getClientPlayer());
        daten.setMitglied(true);
        daten.setRang(rang);
        daten.setGildenpunkte(punkte);
        // Hall origin 0 64 0 matches the coordinates in PRUEFUNG_STARTEN and the arena centre 0 60
        // 4; the card is given so that a promotion has a card whose Rang tag it can rewrite.
        spiel.run("gen hall 0 64 0 1", "give gilde:gildenkarte");
        return daten;
    }

    @Test
    void eZuDFuenfZombieWellenBefoerdernNachD() {
        Spiel spiel = new Spiel();
        // 250 points is exactly the E threshold tested in RegelnSpielerTest, so the exam is
        // allowed at the limit.
        SpielerDaten daten = mitglied(spiel, "E", 250);
        // A Zombie Hunter quest is accepted first so the last assertion can show that exam kills
        // leave its counter at 0/5.
        QuestAnnahmeTest.nimmZettel(spiel, "Zombie Hunter");
        spiel.run("hold gilde:questzettel_e", "use entity gilde:rezeptionistin", "click Accept", "close");
        List<String> out = spiel.run(PRUEFUNG_STARTEN);
        assertTrue(out.contains("[chat] [Guild Master] Enter the training cellar. The exam begins when you enter the arena."), out::toString);
        // Ten ticks outside the arena must spawn nothing, because the exam only begins on entering
        // it.
        assertEquals(List.of(), spiel.run("tick 10", "entities minecraft:zombie"), "no wave before the arena");

        // Standing on the arena centre for ten ticks spawns wave 1, whose zombie is named after
        // its wave number.
        out = spiel.run("tp 0 60 4", "tick 10", "hud", "entities minecraft:zombie");
        assertTrue(out.contains("[text] Wave 1/5"), out::toString);
        assertTrue(out.stream().anyMatch(l -> l.contains("\"Exam Zombie - Wave 1\"")), out::toString);

        // Wave 1's zombie dies from no blow of Dev's: the next wave starts all the same.
        ServerPlayer dev = spiel.server.getClientPlayer();
        // The first zombie within 16 blocks of the player is the exam zombie; generic damage of
        // Float.MAX_VALUE kills it without any blow from the player, showing that wave progress
        // does not depend on who kills the mob.
        Zombie zombie = dev.serverLevel().getEntitiesOfClass(Zombie.class, dev.getBoundingBox().inflate(16)).getFirst();
        zombie.hurt(zombie.damageSources().generic(), Float.MAX_VALUE);
        // After wave 1, three kill commands clear waves 2 to 4, so the HUD reads 5/5 while the
        // rank is still E.
        out = spiel.run("kill minecraft:zombie", "kill minecraft:zombie", "kill minecraft:zombie", "hud");
        assertTrue(out.contains("[text] Wave 5/5"), out::toString);
        assertEquals("E", daten.getRang());

        // Clearing wave 5 promotes at once: the rank, the promotion screen text and the Rang tag
        // of the card in slot 0 all become D.
        out = spiel.run("kill minecraft:zombie", "screen", "inv");
        assertEquals("D", daten.getRang());
        assertTrue(String.join(" ", out).contains("your ID as a D-rank adventurer."), out::toString);
        assertTrue(out.stream().anyMatch(l -> l.startsWith("[inv] 0 gilde:gildenkarte 1") && l.contains("Rang:\"D\"")), out::toString);
        // The exam zombies Dev killed do not count toward his Zombie Hunter quest.
        assertEquals(List.of("[screen] closed", "[text] Active Quests", "[text] 1. Zombie Hunter", "[text] 0/5"), spiel.run("close", "hud"));
    }

    @Test
    void dZuCHatVierGemischteWellen() {
        Spiel spiel = new Spiel();
        SpielerDaten daten = mitglied(spiel, "D", 500);
        spiel.run(PRUEFUNG_STARTEN);
        // Killing the skeletons ends wave 1, and the entity list then shows wave 2 with both a
        // zombie and a skeleton.
        List<String> out = spiel.run("tp 0 60 4", "tick 10", "hud", "kill minecraft:skeleton", "entities");
        assertTrue(out.contains("[text] Wave 1/4"), out::toString);
        assertTrue(out.stream().anyMatch(l -> l.contains("\"Exam Zombie - Wave 2\"")), out::toString);
        assertTrue(out.stream().anyMatch(l -> l.contains("\"Exam Skeleton - Wave 2\"")), out::toString);

        // Killing only the zombie keeps wave 2 open because its skeleton still lives.
        out = spiel.run("kill minecraft:zombie", "hud");
        assertTrue(out.contains("[text] Wave 2/4"), "the wave stays open while a mob lives: " + out);

        // Skeletons end wave 2 and pillagers wave 3; the final wave is a named brute with 40
        // health, twice the 20 of the exam zombie in the last test.
        out = spiel.run("kill minecraft:skeleton", "kill minecraft:pillager", "hud", "entities minecraft:zombie");
        assertTrue(out.contains("[text] Wave 4/4"), out::toString);
        assertTrue(out.stream().anyMatch(l -> l.contains("\"Exam Brute - Final Wave\"") && l.contains("health 40.0")), out::toString);

        spiel.run("kill minecraft:zombie");
        assertEquals("C", daten.getRang());
    }

    @Test
    void verlassenUndSterbenLassenDiePruefungDurchfallen() {
        Spiel spiel = new Spiel();
        SpielerDaten daten = mitglied(spiel, "E", 250);
        spiel.run(PRUEFUNG_STARTEN);
        // Leaving the arena for 0 65 -3 and ticking fails the exam: its mobs are removed, the wave
        // HUD disappears and the rank stays E.
        List<String> out = spiel.run("tp 0 60 4", "tick 10", "tp 0 65 -3", "tick 10", "screen", "entities minecraft:zombie", "close", "hud");
        assertTrue(out.contains("[text] You are to weak. Rest and come back tomorrow."), out::toString);
        assertFalse(out.stream().anyMatch(l -> l.startsWith("[entity]") || l.contains("Wave")), "mobs and HUD gone: " + out);
        assertEquals("E", daten.getRang());
        // The failure sets a cooldown, so a second start on the same day is refused by the Guild
        // Master.
        out = spiel.run(PRUEFUNG_STARTEN);
        assertTrue(out.contains("[chat] [Guild Master] Rest for today. You may try again tomorrow."), out::toString);

        // Moving the time to 24000 ticks, one full day, lifts the cooldown.
        spiel.run("time 24000");
        spiel.run(PRUEFUNG_STARTEN);
        // Dying in the arena fails the exam the same way and resets the active exam to Keine.
        out = spiel.run("tp 0 60 4", "tick 10", "die", "screen", "entities minecraft:zombie");
        assertTrue(out.contains("[text] You are to weak. Rest and come back tomorrow."), out::toString);
        assertFalse(out.stream().anyMatch(l -> l.startsWith("[entity]")), out::toString);
        assertEquals("E", daten.getRang());
        assertEquals("Keine", daten.getAktivePruefung());
    }

    @Test
    void pruefungsZombieNurVomBesitzerVerletzbar() {
        Spiel spiel = new Spiel();
        mitglied(spiel, "E", 250);
        spiel.run(PRUEFUNG_STARTEN);
        // The join switches the commands to a second player, whose kill attempt on the exam zombie
        // is refused in chat and leaves it at its full 20 health.
        List<String> out = spiel.run("tp 0 60 4", "tick 10", "join Bob", "tp 0 60 3", "kill minecraft:zombie", "entities minecraft:zombie");
        assertTrue(out.contains("[chat] This zombie belongs to another adventurer's exam."), out::toString);
        assertTrue(out.stream().anyMatch(l -> l.contains("\"Exam Zombie - Wave 1\"") && l.contains("health 20.0")), out::toString);
    }
}
