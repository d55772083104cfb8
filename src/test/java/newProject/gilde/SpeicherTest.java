package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import newProject.gilde.quests.GildenDatenManager;
import newProject.gilde.spieler.SpielerDaten;

/** Job 24: membership, rank, points, quests, guild sites and the inventory survive a restart of the world. */
class SpeicherTest {

    @Test
    void gildenDatenUeberstehenEinenNeustart() {
        Spiel spiel = QuestFortschrittTest.registriert(true);
        SpielerDaten daten = GildenDatenManager.get(spiel.server.getClientPlayer());
        daten.setGildenpunkte(100);
        // One Allium broken: progress 1/8. Gast's respawn then leaves the client's HUD empty.
        spiel.run("setblock 20 64 20 minecraft:allium", "tp 20 64 18 0", "break 20 64 20", "join Gast", "die", "save");

        Spiel neu = new Spiel(spiel.welt);
        assertEquals(List.of("[text] Active Quests", "[text] 1. Allium Gathering", "[text] 1/8"), neu.run("hud"));
        assertEquals(List.of("[gen] not placed"), neu.run("gen hall 100 64 100 3"));
        ServerPlayer dev = neu.server.getClientPlayer();
        CompoundTag karte = dev.getInventory().getItem(0).get(DataComponents.CUSTOM_DATA).copyTag();
        assertEquals(dev.getUUID(), karte.getUUID("BesitzerUUID"));
        assertEquals("F", karte.getString("Rang"));
        assertEquals(List.of("[chat] [Guild Master] Your Guild Card has been updated. New rank: E"), neu.run("send gilde:rank_up"));
        // The host keeps saved data and inventories, not blocks or entities: Anna and the Guild Master come back by spawn.
        neu.run("spawn gilde:rezeptionistin 0 65 0", "spawn gilde:gildenmeister -4.5 70 4.5");
        List<String> anna = neu.run("tp 0 65 -2 0", "use entity gilde:rezeptionistin", "screen", "close");
        assertTrue(anna.contains("[text] Welcome to the Moonlit Dawn Guild. How can I"), anna.toString());
        List<String> meister = neu.run("tp -4 70 4 0", "use entity gilde:gildenmeister", "click Rank Up", "screen",
                "click Tell Me More", "screen");
        assertTrue(meister.contains("[text] You need 150 more Points."), meister.toString());
        assertTrue(meister.contains("[button] Floor 1"), meister.toString());
    }
}
