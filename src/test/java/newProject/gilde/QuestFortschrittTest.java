package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;

import newProject.gilde.quests.GildenDatenManager;

/** Jobs 7, 8 and 11: kill and gathering progress, and the quest HUD. */
class QuestFortschrittTest {

    /** Builds the hall and registers Dev at Anna, with the Allium quest or without a quest. */
    static Spiel registriert(boolean alliumQuest) {
        Spiel spiel = new Spiel();
        spiel.run("gen hall 0 64 0 1", "tp 0 65 -2 0", "use entity gilde:rezeptionistin",
                "click No", "click Yes", alliumQuest ? "click Yes" : "click No", "close");
        return spiel;
    }

    @Test
    void killQuestZaehltBisZumZielOhneNichtmitglieder() {
        Spiel spiel = registriert(false);
        spiel.run("use block -7 66 -2", "click Cow Hunter", "click Take", "hold gilde:questzettel_f",
                "use entity gilde:rezeptionistin", "click Accept", "close");
        ServerPlayer dev = spiel.server.getClientPlayer();

        // A kill while not a member does not count.
        GildenDatenManager.get(dev).setMitglied(false);
        spiel.run("spawn minecraft:cow 3 65 -2", "kill minecraft:cow");
        GildenDatenManager.get(dev).setMitglied(true);
        assertTrue(spiel.run("hud").contains("[text] 0/5"));

        for (int i = 0; i < 4; i++) {
            spiel.run("spawn minecraft:cow 3 65 -2", "kill minecraft:cow");
        }
        assertTrue(spiel.run("hud").contains("[text] 4/5"));
        List<String> fuenfter = spiel.run("spawn minecraft:cow 3 65 -2", "kill minecraft:cow", "hud");
        assertTrue(fuenfter.contains("[chat] Quest objective completed: Cow Hunter"), fuenfter.toString());
        assertTrue(fuenfter.contains("[text] Ready to turn in"), fuenfter.toString());

        // A sixth kill neither raises the progress past 5 nor repeats the message.
        assertFalse(spiel.run("spawn minecraft:cow 3 65 -2", "kill minecraft:cow").stream()
                .anyMatch(l -> l.contains("Quest objective completed")));
        assertEquals(5, GildenDatenManager.get(dev).getAktiveQuests().getFirst().getFortschritt());
    }

    @Test
    void sammelQuestSteigtBeimAbbauenUndSinktBeimSetzen() {
        Spiel spiel = registriert(true);
        spiel.run("setblock 20 64 20 minecraft:allium", "setblock 21 64 20 minecraft:allium",
                "setblock 22 64 20 minecraft:poppy", "tp 21 64 18 0");

        spiel.run("break 20 64 20", "break 21 64 20", "break 22 64 20");
        assertEquals(List.of("[text] Active Quests", "[text] 1. Allium Gathering", "[text] 2/8"), spiel.run("hud"));

        spiel.run("give minecraft:allium", "hold minecraft:allium", "place 20 64 20");
        assertTrue(spiel.run("hud").contains("[text] 1/8"));
    }

    @Test
    void hudWirdNachLoginRespawnUndDimensionswechselNeuGesendet() {
        Spiel spiel = registriert(true);
        ServerPlayer dev = spiel.server.getClientPlayer();
        List<String> aktiv = List.of("[text] Active Quests", "[text] 1. Allium Gathering", "[text] 0/8");

        // Respawn sends Dev's quests (registering itself sends none).
        assertEquals(aktiv, spiel.run("die", "hud"));

        // Gast's login sends Gast's (empty) state; switching back to Dev sends nothing.
        assertEquals(List.of(), spiel.run("join Gast", "join Dev", "hud"));

        // A change of dimension (Floor 1 at the Guild Master, rank E) sends Dev's quests.
        GildenDatenManager.get(dev).setRang("E");
        spiel.run("tp -4 70 4 0", "use entity gilde:gildenmeister", "click Floor 1");
        assertEquals("gilde:dungeon_floor_1", dev.serverLevel().dimension().location().toString());
        assertEquals(aktiv, spiel.run("hud"));
    }
}
