/*
 * Drives a simulated server with text commands to test dungeon floor 1. It covers entering through
 * the Guild Master, the generated spawn area, the limit beyond 500, leaving through the return
 * block, and the two mob attacks. Each Spiel.run call returns the output lines of its commands,
 * and the tests search them. Entering tests first make the player a rank E member with 250 points
 * through KampfPruefungTest.mitglied.
 */
package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Jobs 20 and 22: dungeon floor 1 and its mobs. */
class DungeonTest {

    /** A rank E member enters floor 1 through the Guild Master's "Floor 1" at the hall at 0 64 0. */
    private static List<String> betreten(Spiel spiel) {
        // The tp spot is also the place the return block later brings the player back to.
        return spiel.run("tp -4.5 70 3 180", "use entity gilde:gildenmeister", "click Floor 1", "where");
    }

    @Test
    void ebene1BetretenGrenzeUndRueckkehr() {
        Spiel spiel = new Spiel();
        KampfPruefungTest.mitglied(spiel, "E", 250);
        List<String> out = betreten(spiel);
        assertTrue(out.contains("[chat] [Guild Master] Welcome to Floor 1."), out::toString);
        assertTrue(out.contains("[where] gilde:dungeon_floor_1 0.50 64.00 0.50 health 20.0"), out::toString);
        // Probes the spawn area: the ground under the feet, the return block two blocks east at
        // foot height, a lodestone three blocks below the ground, and a stair six blocks south.
        out = spiel.run("block 0 63 0", "block 2 64 0", "block 0 60 0", "block 2 63 0", "block 0 63 6");
        assertTrue(out.get(0).startsWith("[block] minecraft:moss_block"), out::toString);
        assertTrue(out.get(1).startsWith("[block] gilde:dungeon_return_block"), out::toString);
        assertTrue(out.get(2).startsWith("[block] minecraft:lodestone"), out::toString);
        // The meadow leaves the return block's base and the path leaves the descent's first stair.
        assertTrue(out.get(3).startsWith("[block] minecraft:chiseled_stone_bricks"), out::toString);
        assertTrue(out.get(4).startsWith("[block] minecraft:stone_brick_stairs"), out::toString);

        // At x 612 the player is past the limit on one axis only; after 20 ticks x is set back to
        // 500, while y and z stay unchanged.
        out = spiel.run("tp 612 64 -30", "tick 20", "where");
        assertTrue(out.contains("[chat] [Floor 1] A barrier blocks your path."), out::toString);
        assertTrue(out.contains("[where] gilde:dungeon_floor_1 500.00 64.00 -30.00 health 20.0"), out::toString);

        // Standing at the spawn, the player uses the block and returns to -4.50 70.00 3.00, the
        // exact spot they entered from.
        out = spiel.run("tp 0.5 64 0.5", "use block 2 64 0", "where");
        assertTrue(out.contains("[chat] [Dungeon] You returned safely."), out::toString);
        assertTrue(out.contains("[where] minecraft:overworld -4.50 70.00 3.00 health 20.0"), out::toString);
    }

    @Test
    void grenzeGiltNurImDungeonUndErstUeber500() {
        Spiel spiel = new Spiel();
        KampfPruefungTest.mitglied(spiel, "E", 250);
        List<String> out = spiel.run("tp 612 64 -30", "tick 20", "where");
        assertTrue(out.contains("[where] minecraft:overworld 612.00 64.00 -30.00 health 20.0"), out::toString);
        betreten(spiel);
        // Exactly 500 on both axes is not past the limit, so the only output is the where line,
        // with no barrier message.
        out = spiel.run("tp -500 64 500", "tick 20", "where");
        assertEquals(List.of("[where] gilde:dungeon_floor_1 -500.00 64.00 500.00 health 20.0"), out, "500 is still inside");
    }

    @Test
    void sichererSpawnStehtAufDemOberstenFestenBlockNichtImWasser() {
        Spiel spiel = new Spiel();
        KampfPruefungTest.mitglied(spiel, "E", 250);
        betreten(spiel);
        // Puts stone at y 66 and water at y 70 above the spawn, then leaves. On re-entry the
        // player stands on the stone at y 67, not on the water, and the return block is rebuilt at
        // that new foot height.
        spiel.run("setblock 0 66 0 minecraft:stone", "setblock 0 70 0 minecraft:water", "use block 2 64 0");
        List<String> out = betreten(spiel);
        assertTrue(out.contains("[where] gilde:dungeon_floor_1 0.50 67.00 0.50 health 20.0"), out::toString);
        out = spiel.run("block 2 67 0");
        assertTrue(out.get(0).startsWith("[block] gilde:dungeon_return_block"), out::toString);
    }

    @Test
    void boesesLamaTrifftMitMagmakugel() {
        Spiel spiel = new Spiel();
        // The llama, three blocks east of the player, fires within five ticks. The hit shows as an
        // explosion line ending in 2.5 and health falling from 20 to 12, and no magma ball entity
        // is left afterwards.
        List<String> out = spiel.run("tp 0 64 0 -90", "spawn gilde:boeses_lama 3 64 0", "tick 5", "where", "entities gilde:magma_kugel");
        assertTrue(out.stream().anyMatch(l -> l.startsWith("[world] explosion ") && l.endsWith(" 2.5")), out::toString);
        assertTrue(out.contains("[where] minecraft:overworld 0.00 64.00 0.00 health 12.0"), out::toString);
        assertTrue(out.stream().noneMatch(l -> l.startsWith("[entity]")), "the ball is used up: " + out);
    }

    @Test
    void lamaBossStampftMitAbklingzeit() {
        Spiel spiel = new Spiel();
        // Gast stands 10 blocks from the boss, out of the stomp's reach.
        spiel.run("join Gast", "tp 14 64 0", "join Dev");
        // With the boss 4 blocks away, 20 ticks bring a stomp that drops health from 20 to 8; the
        // knockback to x -1.20 shows in the where one tick later.
        List<String> out = spiel.run("tp 0 64 0", "spawn gilde:lama_boss 4 64 0", "tick 20", "where", "tick 1", "where");
        assertTrue(out.contains("[where] minecraft:overworld 0.00 64.00 0.00 health 8.0"), out::toString);
        assertTrue(out.get(1).startsWith("[where] minecraft:overworld -1.20 64.45 0.00"), "knocked back: " + out);
        // die: respawn at 0.5 64 0.5 with full health, still within 6 blocks of the boss.
        out = spiel.run("die", "tick 50", "where", "tick 50", "where", "tick 10", "where");
        assertTrue(out.get(0).endsWith("health 20.0") && out.get(1).endsWith("health 20.0"), "no stomp in the 80-tick cooldown: " + out);
        assertTrue(out.get(2).endsWith("health 8.0"), "the next stomp after it: " + out);
        // Switching to the other player confirms that no stomp reached them.
        assertEquals(List.of("[where] minecraft:overworld 14.00 64.00 0.00 health 20.0"), spiel.run("join Gast", "where"));
    }
}
