package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import newProject.gilde.gilden.GildenRegister;
import newProject.gilde.gilden.GildenStandort;

/** Jobs 2 and 3: the guild hall feature and the discovery of a guild village. */
class GildenhalleTest {

    @Test
    void gildenhalleMitSchildBrettNpcsSchmiedeUndAbstand() {
        Spiel spiel = new Spiel();
        List<String> out = spiel.run("gen hall 0 64 0 1", "block 0 67 -11", "block -7 67 -1", "block -7 66 -3",
                "block -9 66 -6", "entities", "tp 0 65 -2 0", "use entity gilde:rezeptionistin", "screen");
        assertEquals("[gen] placed", out.get(0));
        assertTrue(out.contains("[sign] Moonlit Dawn | Guild |  | "), out.toString());
        assertTrue(out.contains("[block] gilde:questblock[facing=east,teil=oben_links]"), out.toString());
        assertTrue(out.contains("[block] gilde:questblock[facing=east,teil=unten_rechts]"), out.toString());
        // The leaves on the outer walls have no log nearby, so they must not decay.
        assertTrue(out.contains("[block] minecraft:cherry_leaves[persistent=true]"), out.toString());
        assertTrue(out.contains("[entity] gilde:rezeptionistin \"Anna\" 0.50 65.00 0.50 health 20.0 tags []"), out.toString());
        assertTrue(out.contains("[entity] gilde:gildenmeister \"Guild Master\" -4.50 70.00 4.50 health 20.0 tags []"), out.toString());
        assertTrue(out.contains("[entity] gilde:schmied \"Blacksmith\" 24.00 65.00 2.00 health 20.0 tags []"), out.toString());
        // Anna names the hall from the guild register.
        assertTrue(String.join(" ", out).contains("Welcome to the Moonlit Dawn Guild."), out.toString());

        // A second hall 1000 blocks away is refused; 1500 away it is placed, with seed 2 without smithy.
        out = spiel.run("gen hall 1000 64 0 2", "gen hall 1500 64 0 2", "entities gilde:schmied");
        assertEquals(List.of("[gen] not placed", "[gen] placed",
                "[entity] gilde:schmied \"Blacksmith\" 24.00 65.00 2.00 health 20.0 tags []"), out);
    }

    @Test
    void gildendorfWirdEinmalEntdecktUndIstStandort() {
        Spiel spiel = new Spiel();
        // Off the centre, inside the village box (76..124, 56..80, 76..124); two checks run in 40 ticks.
        List<String> out = spiel.run("gen village 100 64 100", "tp 90 64 110", "tick 40");
        List<String> chat = out.stream().filter(z -> z.startsWith("[chat] ")).toList();
        assertEquals(1, chat.size(), out.toString());
        assertTrue(chat.get(0).matches("\\[chat\\] \\[Guild Master\\] You discovered \\w+ \\w+ Guild\\."), chat.get(0));

        List<GildenStandort> standorte = GildenRegister.get(spiel.server.overworld()).getStandorte();
        assertEquals(1, standorte.size());
        assertEquals(chat.get(0), "[chat] [Guild Master] You discovered " + standorte.get(0).getName() + ".");
        assertEquals(100, standorte.get(0).getPosition().getX());
        assertEquals(100, standorte.get(0).getPosition().getZ());
    }
}
