package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import newProject.gilde.network.*;
import newProject.gilde.spieler.SpielerDaten;

/** The rules the jobs rest on: ranks and points, saved player data, the exam rule, payload codecs. */
class RegelnSpielerTest {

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
        for (int i = 0; i < schwellen.length; i++) {
            assertFalse(mitRang(raenge[i], schwellen[i] - 1).kannRangAufsteigen(), raenge[i]);
            SpielerDaten daten = mitRang(raenge[i], schwellen[i]);
            assertTrue(daten.kannRangAufsteigen(), raenge[i]);
            assertEquals(raenge[i + 1], daten.getNaechsterRang());
            daten.rangAufsteigen();
            assertEquals(raenge[i + 1], daten.getRang());
        }
        SpielerDaten s = mitRang("S", 100000);
        s.rangAufsteigen();
        assertEquals("S", s.getRang());
        assertFalse(s.kannRangAufsteigen());
        assertEquals("Maximum Rank", s.getNaechsterRang());
        assertFalse(mitRang("Kein Rang", 100000).kannRangAufsteigen());

        assertTrue(mitRang("E", 0).darfQuestAnnehmen("F"));
        assertTrue(mitRang("E", 0).darfQuestAnnehmen("E"));
        assertFalse(mitRang("E", 0).darfQuestAnnehmen("D"));
        assertFalse(new SpielerDaten().darfQuestAnnehmen("F"));
    }

    @Test
    void spielerDatenNbtRundreiseAltesFormatUndQuestGrenze() {
        SpielerDaten daten = mitRang("D", 321);
        daten.setMitglied(true);
        daten.fuegeQuestHinzu("Cowjäger");
        daten.getAktiveQuests().getFirst().setFortschritt(4);
        daten.fuegeQuestHinzu("Gildenlieferung");
        daten.getAktiveQuests().get(1).setLieferDaten("A Guild", "B Guild", "minecraft:overworld", 1, -2, 2000, -30);
        daten.setPruefungCooldownTag(7);
        daten.startePruefung("E_TO_D");
        daten.setPruefungArenaPos(5, 60, -9);
        daten.setDungeonRueckkehr("minecraft:overworld", 1.5, 65, -2.5, 90, 10);
        CompoundTag tag = daten.speichern();
        SpielerDaten zurueck = SpielerDaten.laden(tag);
        assertEquals(tag, zurueck.speichern());
        assertTrue(zurueck.istMitglied());
        assertEquals(321, zurueck.getGildenpunkte());
        assertEquals("D", zurueck.getRang());
        assertEquals(4, zurueck.getAktiveQuests().getFirst().getFortschritt());
        assertEquals(-30, zurueck.getAktiveQuests().get(1).getZielZ());
        assertEquals(7, zurueck.getPruefungCooldownTag());
        assertEquals(-2.5, zurueck.getDungeonRueckkehrZ());

        CompoundTag alt = new CompoundTag();
        alt.putBoolean("Mitglied", true);
        alt.putString("Rang", "F");
        alt.putString("AktiveQuest", "Alliumsammler");
        alt.putInt("QuestFortschritt", 3);
        alt.putBoolean("QuestFertig", true);
        SpielerDaten altDaten = SpielerDaten.laden(alt);
        assertEquals("Alliumsammler", altDaten.getAktiveQuest());
        assertEquals(3, altDaten.getQuestFortschritt());
        assertTrue(altDaten.istQuestFertig());
        assertEquals(-1L, altDaten.getPruefungCooldownTag());
        assertEquals("Keine", altDaten.getAktivePruefung());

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

    @Test
    @SuppressWarnings("unchecked")
    void jedesPayloadUeberstehtSeinenCodec() throws ReflectiveOperationException {
        Spiel spiel = new Spiel();
        List<CustomPacketPayload> payloads = List.of(
                new EnterDungeonFloorPayload(1),
                new OpenGildenScreenPayload(true, false, true, "Cowjäger", "E", 300, "Alliumsammler", 3, 8, -5, 7,
                        "SAMMELN", List.of("Zombiejäger", "Cowjäger"), "Moonlit Dawn Guild", List.of("Alliumsammler", "Cowjäger"),
                        List.of(3, -1), List.of(false, true)),
                new OpenGildenkarteScreenPayload("Rookie Adventurer", "Dev", "uuid-1", "E", "Unrated", "None", "Moonlit"),
                new OpenGildenmeisterScreenPayload("E", 300, "D", true, "Moonlit Dawn Guild"),
                new OpenLieferkarteScreenPayload("A Guild", "B Guild", -12, 34, 2000, -3000),
                new OpenQuestbrettScreenPayload("D", List.of("Cowjäger", "Plündererjäger")),
                new OpenRankExamQuestionPayload("minecraft:allium", 2, 5, List.of("Allium", "Lilac", "Pink Tulip")),
                new OpenRankExamResultPayload(true, 1, "E"),
                new OpenSchmiedScreenPayload("Moonlit Dawn Guild", "D", 150),
                new QuestAbgabePayload(-1),
                new QuestAuswahlPayload("Skelettjäger"),
                new QuestRegistrierungPayload("Gildenlieferung", true),
                new QuestZettelZuruecklegenPayload("Creeperjäger"),
                new RankExamAnswerPayload("Lily of the Valley"),
                new RankUpPayload(),
                new RegisterPlayerPayload(true),
                new SchmiedKaufPayload("iron_helmet"),
                new StartRankExamPayload(),
                new SyncCombatExamHudPayload(true, 3, 4),
                new SyncQuestHudPayload(true, List.of("Cow Hunter", "Allium Gathering"), List.of(2, 8), List.of(5, 8),
                        List.of(false, true)));

        Set<String> typen = payloads.stream().map(p -> p.type().id().toString()).collect(Collectors.toSet());
        assertEquals(PayloadRegistrar.entries().keySet().stream().map(Object::toString).collect(Collectors.toSet()), typen);
        for (CustomPacketPayload payload : payloads) {
            StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>)
                    payload.getClass().getField("STREAM_CODEC").get(null);
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), spiel.server.registryAccess());
            codec.encode(buf, payload);
            assertEquals(payload, codec.decode(buf), payload.type().id().toString());
            assertEquals(0, buf.readableBytes(), payload.type().id().toString());
        }
    }
}
