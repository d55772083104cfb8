/*
 * Starting a Spiel loads the mod through the launcher. The test then looks up each expected item,
 * block, entity type and world feature in the built-in registries under the gilde namespace, and
 * checks how many event subscribers and network payloads were collected.
 */
package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import host.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Job 1: the launcher loads the mod with its registries, subscribers and payloads. */
class LadenTest {

    @Test
    void launcherLaedtDieModMitAllenEintraegen() {
        new Spiel();
        for (String item : new String[] {"gildencoin", "gildenkarte", "questzettel_d", "questzettel_e", "questzettel_f",
                "lieferbrief", "lieferkarte", "questblock"}) {
            assertNotNull(BuiltInRegistries.ITEM.get(id(item)), item);
        }
        assertNotNull(BuiltInRegistries.BLOCK.get(id("questblock")));
        assertNotNull(BuiltInRegistries.BLOCK.get(id("dungeon_return_block")));
        for (String typ : new String[] {"rezeptionistin", "gildenmeister", "schmied", "boeses_lama", "magma_kugel", "lama_boss"}) {
            assertNotNull(BuiltInRegistries.ENTITY_TYPE.get(id(typ)), typ);
        }
        assertNotNull(BuiltInRegistries.FEATURE.get(id("gildenhalle")));
        // These counts are exact, so adding or removing a subscriber or payload type changes them
        // and this test with them.
        assertEquals(12, Launcher.subscribers().size());
        assertEquals(20, PayloadRegistrar.entries().size());
    }

    /**
     * Builds the gilde:path id that every lookup above uses.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("gilde", path);
    }
}
