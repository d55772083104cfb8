/*
 * Tests GildenRegister on its own, without running a game. A helper fills a register from flat
 * groups of five values: name, dimension, x, y and z. The tests check the nearest-site lookup, the
 * distance check within a single dimension, and unique name generation with its numbered fallback.
 */
package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import newProject.gilde.gilden.GildenRegister;

/** The rules the guild jobs rest on: the guild register. */
class RegelnGildeTest {

    private static final String OBERWELT = "minecraft:overworld";
    private static final String NETHER = "minecraft:the_nether";

    /**
     * Each group of five becomes one site through erstelleStandort; a cast fails if the values are
     * not in name, dimension, x, y, z order.
     */
    private static GildenRegister register(Object... nameDimXYZ) {
        GildenRegister register = new GildenRegister();
        for (int i = 0; i < nameDimXYZ.length; i += 5) {
            register.hinzufuegen(GildenRegister.erstelleStandort((String) nameDimXYZ[i], (String) nameDimXYZ[i + 1],
                    new BlockPos((int) nameDimXYZ[i + 2], (int) nameDimXYZ[i + 3], (int) nameDimXYZ[i + 4])));
        }
        return register;
    }

    @Test
    void naechsteGildeImRadiusInklusiveOhneAndereDimension() {
        GildenRegister register = register("Fern", OBERWELT, 60, 200, 80, "Nah", OBERWELT, -30, 0, 40,
                "Unten", NETHER, 0, 64, 0);
        // 60/80 is exactly 100 away (height ignored), -30/40 is 50 away; the nether site at 0 is skipped.
        assertEquals("Nah", register.findeNaechsteGilde(OBERWELT, 0, 0, 100).getName());
        // From 120 160, Fern at 60 80 is sqrt(60² + 80²) = 100 away and counts at radius 100 but
        // not 99; Nah at -30 40 is sqrt(150² + 120²), about 192, away.
        assertEquals("Fern", register.findeNaechsteGilde(OBERWELT, 120, 160, 100).getName());
        assertNull(register.findeNaechsteGilde(OBERWELT, 120, 160, 99));
        // A dimension with no sites yields null even for a radius of 1000.
        assertNull(register.findeNaechsteGilde("gilde:dungeon_floor_1", 0, 0, 1000));
    }

    @Test
    void abstandZurNaechstenHalleGiltNurInIhrerDimension() {
        GildenRegister register = register("Halle", OBERWELT, 0, 64, 0);
        // An overworld hall does not make a nether spot at the same x and z too near.
        assertFalse(register.istZuNah(NETHER, 0, 0, 1500));
    }

    @Test
    void namenSindEinzigartigUndWeichenAufNummernAus() {
        GildenRegister register = new GildenRegister();
        // The same seed would draw the same name again, so a different result shows the taken name
        // is skipped.
        String erster = register.erzeugeEinzigartigenNamen(RandomSource.create(7));
        register.hinzufuegen(GildenRegister.erstelleStandort(erster, OBERWELT, BlockPos.ZERO));
        assertNotEquals(erster, register.erzeugeEinzigartigenNamen(RandomSource.create(7)));

        // Drawn until all 64 names are taken, no name twice; then the numbered fallback is used.
        RandomSource random = RandomSource.create(1);
        // The 2000 cap bounds the loop if drawing keeps failing to produce new names.
        for (int i = 0; i < 2000 && register.getStandorte().size() < 64; i++) {
            String name = register.erzeugeEinzigartigenNamen(random);
            // Fallback names are not registered, so only drawn names fill the 64.
            if (!name.startsWith("Frontier Guild")) {
                register.hinzufuegen(GildenRegister.erstelleStandort(name, OBERWELT, BlockPos.ZERO));
            }
        }
        assertEquals(64, register.getStandorte().stream().map(s -> s.getName()).distinct().count());
        // Once 64 sites hold every drawn name, generation falls back to Frontier Guild 65.
        assertEquals("Frontier Guild 65", register.erzeugeEinzigartigenNamen(random));
    }
}
