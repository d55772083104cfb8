/*
 * Exercises the receptionist and quest board dialogues by scripting commands through Spiel and
 * checking the text, buttons, chat and inventory lines it prints. Helpers build the common setup.
 * angemeldet registers the player with the Allium quest, and nimmZettel takes a named paper from
 * the board at -7 66 -2 and walks back to the receptionist. lieferungAnnehmen adds a second hall
 * and accepts the delivery quest. Player state is read and changed through GildenDatenManager, and
 * QuestAbgabe.pruefeAbgabe is called directly to test turn-in refusals outside the dialogue.
 */
package newProject.gilde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import newProject.gilde.quests.GildenDatenManager;
import newProject.gilde.quests.QuestAbgabe;

/** Jobs 4, 5, 6, 9 and 10: registration, quest board, accepting, turning in and delivering quests. */
class QuestAnnahmeTest {

    /** A hall at 0 64 0 and the player registered at Anna with the Allium quest. */
    private static Spiel angemeldet() {
        Spiel spiel = new Spiel();
        // The answers follow the registration dialogue shown in
        // anmeldungBeiAnnaGibtRangFKarteUndAlliumQuest; the last Yes accepts the Allium quest.
        spiel.run("gen hall 0 64 0 1", "tp 0 65 -2 0", "use entity gilde:rezeptionistin", "click No", "click Yes",
                "click Yes", "close");
        return spiel;
    }

    /** Takes the quest paper from the board and walks back to Anna. */
    static void nimmZettel(Spiel spiel, String anzeigeName) {
        // The board is used from the block next to it, and the player returns to 0 65 -2 facing
        // the receptionist so the next use entity reaches her.
        spiel.run("tp -6 66 -2 90", "use block -7 66 -2", "click " + anzeigeName, "click Take", "tp 0 65 -2 0");
    }

    /**
     * A substring match over all lines, for output whose exact text contains variable parts such
     * as NBT or a random guild name.
     */
    private static boolean enthaelt(List<String> zeilen, String teil) {
        return zeilen.stream().anyMatch(z -> z.contains(teil));
    }

    /** With a second hall 1500 blocks east, a rank E member takes and accepts the delivery quest at the first. */
    private static List<String> lieferungAnnehmen(Spiel spiel) {
        // The second hall is placed 1500 blocks east and must succeed; its name is random, so
        // later checks match only the X 1500, Z 0 part of the message.
        assertEquals(List.of("[gen] placed"), spiel.run("gen hall 1500 64 0 2"));
        // The delivery paper is a rank E paper, so the rank is raised before it is taken and
        // accepted.
        GildenDatenManager.get(spieler(spiel)).setRang("E");
        nimmZettel(spiel, "Guild Delivery");
        return spiel.run("hold gilde:questzettel_e", "use entity gilde:rezeptionistin", "click Accept", "inv");
    }

    /**
     * The client player is the one the scripted commands act on.
     */
    private static ServerPlayer spieler(Spiel spiel) {
        return spiel.server.getClientPlayer();
    }

    @Test
    void anmeldungBeiAnnaGibtRangFKarteUndAlliumQuest() {
        Spiel spiel = new Spiel();
        List<String> out = spiel.run("gen hall 0 64 0 1", "tp 0 65 -2 0", "use entity gilde:rezeptionistin", "screen",
                "click No", "click Yes", "screen", "click Yes");
        assertTrue(out.contains("[text] registered?") && out.contains("[text] away?"), out.toString());
        assertTrue(out.contains("[chat] [Anna] Here is your official Guild Card."), out.toString());
        // Reopening the receptionist after registration offers Active Quest, whose screen lists
        // the turn-in button and the Allium quest taken at sign-up.
        out = spiel.run("inv", "close", "use entity gilde:rezeptionistin", "screen", "click Active Quest", "screen");
        assertTrue(enthaelt(out, "[inv] 0 gilde:gildenkarte 1 {") && enthaelt(out, "Rang:\"F\""), out.toString());
        assertTrue(out.contains("[button] Turn In Quest"), out.toString());
        assertTrue(out.contains("[button] Allium Gathering"), out.toString());
    }

    @Test
    void questbrettZeigtNotizenUndGibtPassendeZettel() {
        Spiel spiel = new Spiel();
        // A player who is not a member gets no paper.
        assertEquals(List.of(), spiel.run("gen hall 0 64 0 1", "tp -6 66 -2 90", "use block -7 66 -2", "click Cow Hunter",
                "click Take", "inv").stream().filter(z -> !z.startsWith("[screen]") && !z.equals("[gen] placed")).toList());
        // Only after membership is set does the board hand out papers.
        GildenDatenManager.get(spieler(spiel)).setMitglied(true);
        List<String> out = spiel.run("use block -7 66 -2", "screen",
                "click Cow Hunter", "screen", "click Put Back", "screen");
        assertTrue(out.contains("[screen] Quest Board"), out.toString());
        assertTrue(out.contains("[button] Guild Delivery"), out.toString());
        assertTrue(out.contains("[text] Kill 5 Cows") && out.contains("[button] Take"), out.toString());
        // Cow Hunter appears twice because the board list is shown once on opening and again after
        // Put Back returns to it.
        assertEquals(2, out.stream().filter("[button] Cow Hunter"::equals).count(), out.toString());

        // Each paper item follows the quest's rank, Creeper D, Zombie E and Cow F, in slots 0 to 2
        // in the order taken, and its QuestName tag holds the internal name rather than the
        // display name.
        out = spiel.run("click Creeper Hunter", "click Take", "use block -7 66 -2", "click Zombie Hunter", "click Take",
                "use block -7 66 -2", "click Cow Hunter", "click Take", "inv");
        assertTrue(out.contains("[chat] You took the quest paper for \"Creeper Hunter\"."), out.toString());
        assertTrue(out.contains("[inv] 0 gilde:questzettel_d 1 {QuestName:\"Creeperjäger\"}"), out.toString());
        assertTrue(out.contains("[inv] 1 gilde:questzettel_e 1 {QuestName:\"Zombiejäger\"}"), out.toString());
        assertTrue(out.contains("[inv] 2 gilde:questzettel_f 1 {QuestName:\"Cowjäger\"}"), out.toString());
    }

    @Test
    void questAnnehmenMitRangpruefungUndHoechstensDrei() {
        Spiel spiel = angemeldet();
        // Four papers are taken so that both the rank refusal and the three-quest limit can be
        // shown.
        for (String quest : new String[] {"Zombie Hunter", "Cow Hunter", "Sunflower Gathering", "Oxeye Daisy Gathering"}) {
            nimmZettel(spiel, quest);
        }
        // Rank F holding a rank E paper: Take It Back removes it.
        List<String> out = spiel.run("hold gilde:questzettel_e", "use entity gilde:rezeptionistin", "screen", "click Take It Back");
        // A rank F player offered an E paper sees only Take It Back, never Accept.
        assertTrue(out.contains("[button] Take It Back") && !out.contains("[button] Accept"), out.toString());

        // Allium is active already, two more fit, the fourth is refused.
        out = spiel.run("hold gilde:questzettel_f", "use entity gilde:rezeptionistin", "screen", "click Accept",
                "hold gilde:questzettel_f", "use entity gilde:rezeptionistin", "click Accept",
                "hold gilde:questzettel_f", "use entity gilde:rezeptionistin", "click Accept", "inv", "hud");
        assertTrue(out.contains("[text] Quest: Cow Hunter. Kill 5 Cows for food."), out.toString());
        assertTrue(out.contains("[chat] [Anna] Quest accepted: Cow Hunter"), out.toString());
        assertTrue(out.contains("[chat] [Anna] Quest accepted: Sunflower Gathering"), out.toString());
        assertTrue(out.contains("[chat] [Anna] You may only have three active quests."), out.toString());
        // The Zombie paper was taken back and two F papers were used up on accepting, leaving the
        // card and the refused Oxeye Daisy paper as the only two inventory lines.
        List<String> inv = out.stream().filter(z -> z.startsWith("[inv]")).toList();
        assertEquals(2, inv.size(), inv.toString());
        assertTrue(inv.get(1).endsWith("gilde:questzettel_f 1 {QuestName:\"Oxeyedaisysammler\"}"), inv.toString());
        // The HUD numbers active quests: Allium, Cow and Sunflower are 1 to 3, and no fourth
        // exists.
        assertTrue(out.contains("[text] 3. Sunflower Gathering") && !enthaelt(out, "4."), out.toString());
    }

    @Test
    void abgebenEinzelnUndAlleGibtPunkteUndCoins() {
        Spiel spiel = angemeldet();
        nimmZettel(spiel, "Cow Hunter");
        spiel.run("hold gilde:questzettel_f", "use entity gilde:rezeptionistin", "click Accept");
        // Eight allium are picked and eight cows killed, covering the Allium target of 8 and the
        // Cow Hunter target of 5.
        for (int i = 1; i <= 8; i++) {
            spiel.run("setblock " + i + " 64 -5 minecraft:allium", "break " + i + " 64 -5");
            spiel.run("spawn minecraft:cow 2 65 -2", "kill minecraft:cow");
        }
        // With slots 2 to 35 full of stone, the coins are dropped and picked up once there is room.
        spiel.run("give minecraft:allium 8", "give minecraft:stone 2176", "hold minecraft:air");
        // Turning in the finished Cow Hunter quest with no free slot drops its 10 coins instead of
        // adding them.
        spiel.run("use entity gilde:rezeptionistin", "click Active Quest", "click Cow Hunter [Done]", "click Turn In");
        // Emptying slots 2 to 35 directly lets the next tick pick the dropped coins up into slot
        // 2.
        for (int i = 2; i < 36; i++) {
            spieler(spiel).getInventory().setItem(i, ItemStack.EMPTY);
        }
        List<String> out = spiel.run("tick", "inv");
        assertTrue(out.contains("[inv] 2 gilde:gildencoin 10"), out.toString());

        // Turn In All then hands in the Allium quest, taking all eight flowers and adding 5 coins
        // to the stack, 10 + 5 = 15.
        out = spiel.run("close", "use entity gilde:rezeptionistin", "click Turn In Quest", "click Turn In All", "screen", "inv");
        assertTrue(out.contains("[text] Thank you for your help. Here is your reward."), out.toString());
        assertTrue(out.contains("[inv] 2 gilde:gildencoin 15") && !enthaelt(out, "minecraft:allium"), out.toString());

        // 10 + 5 guild points: 85 short of rank E.
        out = spiel.run("close", "tp -4 70 2 0", "use entity gilde:gildenmeister", "click Rank Up", "screen");
        assertTrue(enthaelt(out, "You need 85 more Points."), out.toString());
    }

    @Test
    void lieferungZwischenZweiGildenWirdAmZielBelohnt() {
        Spiel spiel = angemeldet();
        List<String> out = lieferungAnnehmen(spiel);
        // Accepting swaps the E paper for a sealed letter and a delivery card, and the message
        // names the target hall's coordinates.
        assertTrue(enthaelt(out, "[chat] [Anna] Deliver this sealed letter to ") && enthaelt(out, " at X 1500, Z 0."), out.toString());
        assertTrue(out.contains("[chat] [Anna] Quest accepted: Guild Delivery"), out.toString());
        assertTrue(enthaelt(out, "gilde:lieferbrief 1") && enthaelt(out, "gilde:lieferkarte 1"), out.toString());
        assertFalse(enthaelt(out, "questzettel_e"), out.toString());

        // At the second hall's receptionist, holding the letter completes the quest without a
        // dialogue: the letter is taken, 30 coins are given and the quest leaves the HUD.
        out = spiel.run("tp 1500 65 -2 0", "hold gilde:lieferbrief", "use entity gilde:rezeptionistin", "screen", "inv", "close", "hud");
        assertTrue(out.contains("[text] Thank you for your help. Here is your reward."), out.toString());
        assertTrue(enthaelt(out, "gilde:gildencoin 30") && !enthaelt(out, "gilde:lieferbrief"), out.toString());
        assertFalse(enthaelt(out, "Guild Delivery"), out.toString());
    }

    @Test
    void abgabeVerweigertFalschenIndexUndZuWenigeBlumen() {
        Spiel spiel = angemeldet();
        // The broken flowers do not reach the inventory, so after eight breaks progress is 8/8
        // while the player holds only the seven given next.
        for (int i = 1; i <= 8; i++) {
            spiel.run("setblock " + i + " 64 -5 minecraft:allium", "break " + i + " 64 -5");
        }
        // Picked 8 of 8 but holds only 7: the quest is done, the hand-in is refused and nothing is taken.
        List<String> out = spiel.run("give minecraft:allium 7", "use entity gilde:rezeptionistin", "click Turn In Quest",
                "screen", "click Turn In All", "inv", "close", "hud");
        // The Turn In All button still appears, but clicking it takes no flowers, gives no coins
        // and keeps the quest active.
        assertTrue(out.contains("[button] Turn In All"), out.toString());
        assertTrue(enthaelt(out, "minecraft:allium 7") && !enthaelt(out, "gildencoin"), out.toString());
        assertTrue(out.contains("[text] 1. Allium Gathering"), out.toString());

        // Index 1 lies past the single active quest, so the direct call refuses as well and the
        // quest count stays 1.
        assertFalse(QuestAbgabe.pruefeAbgabe(spieler(spiel), 1));
        assertEquals(1, GildenDatenManager.get(spieler(spiel)).getAktiveQuests().size());
    }

    @Test
    void lieferungOhneDenBriefWirdNichtAbgeschlossen() {
        Spiel spiel = angemeldet();
        // A blank letter taken first sits in an earlier slot than the sealed one, so "hold" picks it.
        spiel.run("give gilde:lieferbrief");
        lieferungAnnehmen(spiel);
        // At the right guild with the blank letter in hand, the receptionist answers in chat
        // without opening a screen, and the quest stays active.
        List<String> out = spiel.run("tp 1500 65 -2 0", "hold gilde:lieferbrief", "use entity gilde:rezeptionistin", "inv", "hud");
        assertTrue(out.contains("[chat] [Anna] This is the right guild, but where is the sealed letter?"), out.toString());
        assertFalse(enthaelt(out, "[screen]") || enthaelt(out, "gildencoin"), out.toString());
        assertTrue(enthaelt(out, "Guild Delivery"), out.toString());

        // Handed in directly, the undelivered quest is refused too.
        int index = GildenDatenManager.get(spieler(spiel)).getAktiveQuests().size() - 1;
        assertFalse(QuestAbgabe.pruefeAbgabe(spieler(spiel), index));
        // An empty run returns the chat that the direct call produced.
        assertEquals(List.of("[chat] You have not delivered the letter yet."), spiel.run());
    }
}
