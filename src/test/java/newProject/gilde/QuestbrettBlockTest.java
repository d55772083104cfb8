package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Job 21: the quest board block, three cells wide and two high, hangs on a wall. */
class QuestbrettBlockTest {

    /** The six cells of a board placed at 0 65 5 by a player facing north: x -1..1, y 65..66, z 5. */
    private static final String[] ZELLEN = {"block -1 65 5", "block 0 65 5", "block 1 65 5",
            "block -1 66 5", "block 0 66 5", "block 1 66 5"};

    /** A stone wall at z 4 behind the cells, the player at 0 65 8 facing north with a board in hand. */
    private static Spiel mitWand() {
        Spiel spiel = new Spiel();
        for (int x = -1; x <= 1; x++) {
            spiel.run("setblock " + x + " 65 4 minecraft:stone", "setblock " + x + " 66 4 minecraft:stone");
        }
        spiel.run("give gilde:questblock", "hold gilde:questblock", "tp 0 65 8 180");
        return spiel;
    }

    private static long bretter(List<String> zeilen) {
        return zeilen.stream().filter(l -> l.startsWith("[block] gilde:questblock")).count();
    }

    @Test
    void brettSetztSechsZellenUndFaelltAlsEinesAb() {
        Spiel spiel = mitWand();
        List<String> out = spiel.run("place 0 65 5");
        assertEquals(List.of(), out);
        assertEquals(6, bretter(spiel.run(ZELLEN)));

        spiel.run("break -1 66 5");
        assertEquals(0, bretter(spiel.run(ZELLEN)));
        out = spiel.run("tp 0 65 5", "tick", "inv");
        assertEquals(List.of("[inv] 0 gilde:questblock 1"), out, "one board dropped");

        spiel.run("tp 0 65 8 180", "place 0 65 5", "setblock 1 66 4 minecraft:air", "tick");
        assertEquals(0, bretter(spiel.run(ZELLEN)), "the wall behind one cell is gone");
        out = spiel.run("tp 0 65 5", "tick", "inv");
        assertEquals(List.of("[inv] 0 gilde:questblock 1"), out, "one board dropped");
    }

    @Test
    void platzierenBrauchtWandHinterJederZelleUndFreieZellen() {
        Spiel spiel = mitWand();
        spiel.run("setblock 1 66 4 minecraft:air");
        List<String> out = spiel.run("place 0 65 5", "inv");
        assertTrue(out.contains("[host] cannot place here"), out::toString);
        assertTrue(out.contains("[inv] 0 gilde:questblock 1"), out::toString);

        spiel.run("setblock 1 66 4 minecraft:stone", "setblock -1 66 5 minecraft:stone");
        out = spiel.run("place 0 65 5");
        assertTrue(out.contains("[host] cannot place here"), out::toString);
        assertEquals(0, bretter(spiel.run(ZELLEN)));
    }
}
