/*
 * Drives the Blacksmith's shop through the console. kaufen opens the Blacksmith, picks an offer,
 * shows the confirmation screen, accepts it and lists the inventory. The first test builds the
 * hall with seed 1, stands the player 24 blocks east with 25 coins, and checks a refused Iron
 * Helmet and a paid Iron Sword. The second spawns the Blacksmith directly and checks that one
 * price is taken from two coin stacks.
 */
package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Job 19: the Blacksmith's shop in the smithy that seed 1 builds 24 blocks east of the hall. */
class SchmiedTest {

    private static List<String> kaufen(Spiel spiel, String angebot) {
        // Each purchase targets the nearest Blacksmith, and the returned lines hold both the
        // confirmation screen and the inventory after Yes.
        return spiel.run("use entity gilde:schmied", "click Offer", "click " + angebot, "screen", "click Yes", "inv");
    }

    @Test
    void schmiedVerkauftGegenGildencoins() {
        Spiel spiel = new Spiel();
        spiel.run("gen hall 0 64 0 1", "tp 24 65 0 0", "give gilde:gildencoin 25");
        List<String> out = spiel.run("use entity gilde:schmied", "screen", "close");
        assertTrue(out.contains("[screen] Blacksmith"), out::toString);
        assertTrue(out.contains("[text] Guild Coins: 25"), out::toString);
        assertTrue(out.contains("[text] I am the Blacksmith from the Moonlit Dawn Guild"), out::toString);

        out = kaufen(spiel, "Iron Helmet");
        assertTrue(out.contains("[text] You don't have enough Copper coins for the Iron"), out::toString);
        assertTrue(out.contains("[chat] [Blacksmith] You need 30 Guild Coins for this."), out::toString);
        // The refused helmet takes nothing, so all 25 coins stay in slot 0.
        assertTrue(out.contains("[inv] 0 gilde:gildencoin 25"), out::toString);

        out = kaufen(spiel, "Iron Sword");
        assertTrue(out.contains("[chat] [Blacksmith] Pleasure doing business. Here is your Iron Sword."), out::toString);
        // 25 coins less the sword's price leave 5, so the sword costs 20.
        assertTrue(out.contains("[inv] 0 gilde:gildencoin 5"), out::toString);
        assertTrue(out.contains("[inv] 1 minecraft:iron_sword 1"), out::toString);
    }

    @Test
    void bezahlungZiehtUeberMehrereStapel() {
        Spiel spiel = new Spiel();
        spiel.run("spawn gilde:schmied 2 64 2", "give gilde:gildencoin 64", "give gilde:gildencoin 20");
        // The chestplate takes 50 of slot 0's 64 coins (64 − 14) and leaves slot 1's 20 untouched.
        kaufen(spiel, "Iron Chestplate");
        List<String> out = kaufen(spiel, "Iron Helmet");
        // 14 coins left in slot 0 and 20 in slot 1 pay the 30 of the helmet together.
        assertEquals(List.of("[inv] 1 gilde:gildencoin 4"), out.stream().filter(l -> l.contains("gildencoin")).toList(), out::toString);
        assertTrue(out.contains("[chat] [Blacksmith] Pleasure doing business. Here is your Iron Helmet."), out::toString);
    }
}
