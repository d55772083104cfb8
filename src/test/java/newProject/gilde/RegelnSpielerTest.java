/*
 * Tests SpielerDaten directly, with no running game. It checks the rank ladder F to S with its
 * point thresholds and promotion. It also checks loading from NBT, both the old single-quest keys
 * and a quest list longer than allowed.
 */
package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

import newProject.gilde.spieler.SpielerDaten;

/** The rules the jobs rest on: ranks and points, and loading saved player data. */
class RegelnSpielerTest {

    /**
     * A fresh SpielerDaten with only rank and points set, which is all the promotion rules need.
     */
    private static SpielerDaten mitRang(String rang, int punkte) {
        SpielerDaten daten = new SpielerDaten();
        daten.setRang(rang);
        daten.setGildenpunkte(punkte);
        return daten;
    }

    @Test
    void rangFolgeUndPunkteschwellen() {
        String[] raenge = {"F", "E", "D", "C", "B", "A", "S"};
        int[] schwellen = {100, 250, 500, 1000, 2500, 5000};
        // Worked example: F with 99 points cannot rise, F with 100 can and its next rank is E;
        // each later rank likewise, up to A needing 5000 to reach S.
        for (int i = 0; i < schwellen.length; i++) {
            assertFalse(mitRang(raenge[i], schwellen[i] - 1).kannRangAufsteigen(), raenge[i]);
            SpielerDaten daten = mitRang(raenge[i], schwellen[i]);
            assertTrue(daten.kannRangAufsteigen(), raenge[i]);
            assertEquals(raenge[i + 1], daten.getNaechsterRang());
            daten.rangAufsteigen();
            assertEquals(raenge[i + 1], daten.getRang());
        }
        // At S, promotion does nothing and the next rank reads Maximum Rank; a rank string outside
        // the ladder never qualifies, whatever the points.
        SpielerDaten s = mitRang("S", 100000);
        s.rangAufsteigen();
        assertEquals("S", s.getRang());
        assertFalse(s.kannRangAufsteigen());
        assertEquals("Maximum Rank", s.getNaechsterRang());
        assertFalse(mitRang("Kein Rang", 100000).kannRangAufsteigen());
    }

    @Test
    void spielerDatenAltesFormatUndQuestGrenzeBeimLaden() {
        // The old single-quest keys still load into the active quest and its progress, while the
        // exam fields take their defaults of -1 and Keine.
        CompoundTag alt = new CompoundTag();
        alt.putBoolean("Mitglied", true);
        alt.putString("Rang", "F");
        alt.putString("AktiveQuest", "Alliumsammler");
        alt.putInt("QuestFortschritt", 3);
        alt.putBoolean("QuestFertig", true);
        SpielerDaten altDaten = SpielerDaten.laden(alt);
        assertEquals("Alliumsammler", altDaten.getAktiveQuest());
        assertEquals(3, altDaten.getQuestFortschritt());
        assertEquals(-1L, altDaten.getPruefungCooldownTag());
        assertEquals("Keine", altDaten.getAktivePruefung());

        // Five saved quests load as only the first three in order, and the list then counts as
        // full, so adding another returns false.
        ListTag fuenf = new ListTag();
        for (String name : List.of("Cowjäger", "Zombiejäger", "Skelettjäger", "Creeperjäger", "Alliumsammler")) {
            CompoundTag quest = new CompoundTag();
            quest.putString("QuestName", name);
            fuenf.add(quest);
        }
        CompoundTag voll = new CompoundTag();
        voll.put("AktiveQuests", fuenf);
        SpielerDaten geladen = SpielerDaten.laden(voll);
        assertEquals(List.of("Cowjäger", "Zombiejäger", "Skelettjäger"),
                geladen.getAktiveQuests().stream().map(q -> q.getQuestName()).toList());
        assertFalse(geladen.fuegeQuestHinzu("Alliumsammler"));
    }
}
