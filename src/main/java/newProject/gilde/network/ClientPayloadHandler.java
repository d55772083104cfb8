/*
 * Client-side receivers for the server-to-client payloads, wired up by NetworkHandler only on the
 * physical client. Each handler defers its work with enqueueWork, so it runs on the client main
 * thread instead of the network thread that decoded the packet. Most handlers build a screen from
 * the payload's fields and pass it to setScreen, which replaces any screen already open. The two
 * HUD sync handlers instead overwrite static fields in ClientQuestHudData, the only state these
 * handlers share, which the HUD reads later.
 */
package newProject.gilde.network;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import newProject.gilde.gui.ClientQuestHudData;
import newProject.gilde.gui.GildenScreen;
import newProject.gilde.gui.GildenkarteScreen;
import newProject.gilde.gui.GildenmeisterScreen;
import newProject.gilde.gui.LieferkarteScreen;
import newProject.gilde.gui.QuestbrettScreen;
import newProject.gilde.gui.RankExamQuestionScreen;
import newProject.gilde.gui.RankExamResultScreen;
import newProject.gilde.gui.SchmiedScreen;

// Client-Seite Handler – greift auf Client-Klassen zu
public class ClientPayloadHandler {

    // Empfängt OpenGildenScreenPayload vom Server und öffnet den passenden Screen
    public static void handleOpenGildenScreen(OpenGildenScreenPayload payload, IPayloadContext context) {
        // Screens and Minecraft.getInstance() state must only be changed on the main thread;
        // running this inline on the network thread could race with rendering.
        context.enqueueWork(() -> {
            // Argument order must follow the GildenScreen constructor exactly; the payload's lists
            // are passed through as decoded, so the screen receives the same list objects.
            Minecraft.getInstance().setScreen(new GildenScreen(
                    payload.registriert(),
                    payload.questabgeschlossen(),
                    payload.direktZuQuests(),
                    payload.direkteQuest(),
                    payload.rang(),
                    payload.punkte(),
                    payload.quest(),
                    payload.fortschritt(),
                    payload.benoetigt(),
                    payload.belohnung(),
                    payload.itemFortschritt(),
                    payload.questTyp(),
                    payload.questZettel(),
                    payload.gildenName(),
                    payload.aktiveQuestNamen(),
                    payload.aktiveQuestFortschritte(),
                    payload.aktiveQuestFertig()
            ));
        });
    }

    // Empfängt OpenGildenmeisterScreenPayload vom Server und öffnet den Gildenmeister-Screen
    public static void handleOpenGildenmeisterScreen(OpenGildenmeisterScreenPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Rank, points, next rank and the rank-up flag come straight from the server, so the
            // screen shows the server's decision and does not recompute it.
            Minecraft.getInstance().setScreen(new GildenmeisterScreen(
                    payload.rang(),
                    payload.punkte(),
                    payload.naechsterRang(),
                    payload.kannAufsteigen(),
                    payload.gildenName()
            ));
        });
    }

    // Empfängt OpenSchmiedScreenPayload vom Server und öffnet den Schmied-Screen
    public static void handleOpenSchmiedScreen(OpenSchmiedScreenPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // The coin count shown is the value at the moment the server sent the packet; it is
            // not refreshed while the screen stays open.
            Minecraft.getInstance().setScreen(new SchmiedScreen(
                    payload.gildenName(),
                    payload.rang(),
                    payload.coins()
            ));
        });
    }

    // Empfängt OpenRankExamResultPayload vom Server und zeigt das Ergebnis-Screen
    public static void handleOpenRankExamResult(OpenRankExamResultPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // A new result screen replaces the question screen that may still be open, ending the
            // exam flow on the client.
            Minecraft.getInstance().setScreen(new RankExamResultScreen(
                    payload.bestanden(),
                    payload.fehler(),
                    payload.neuerRang()
            ));
        });
    }

    // Empfängt OpenQuestbrettScreenPayload vom Server und öffnet den Questbrett-Screen
    public static void handleOpenQuestbrettScreen(OpenQuestbrettScreenPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // The quest list is handed over unchanged, so its order is the order the server
            // encoded.
            Minecraft.getInstance().setScreen(new QuestbrettScreen(
                    payload.rang(),
                    payload.quests()
            ));
        });
    }

    // Empfängt OpenGildenkarteScreenPayload vom Server und öffnet die Gildenkarte-Ansicht
    public static void handleOpenGildenkarteScreen(OpenGildenkarteScreenPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // All seven values arrive as strings, so the screen gets the owner UUID in text form
            // and does any parsing itself.
            Minecraft.getInstance().setScreen(new GildenkarteScreen(
                    payload.titel(),
                    payload.spielerName(),
                    payload.besitzerUUID(),
                    payload.rang(),
                    payload.reputation(),
                    payload.party(),
                    payload.gilde()
            ));
        });
    }

    // Empfängt OpenRankExamQuestionPayload vom Server und öffnet den Fragen-Screen
    public static void handleOpenRankExamQuestion(OpenRankExamQuestionPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Each question arrives as its own packet carrying its number and the total count, so
            // the client keeps no exam progress of its own between questions.
            Minecraft.getInstance().setScreen(new RankExamQuestionScreen(
                    payload.itemId(),
                    payload.frageNummer(),
                    payload.gesamtFragen(),
                    payload.antworten()
            ));
        });
    }

    // Empfängt SyncQuestHudPayload vom Server und speichert Quest-Daten im Client-Speicher für das HUD
    public static void handleSyncQuestHud(SyncQuestHudPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // All five HUD fields are replaced inside one main-thread task, so the HUD never reads
            // names from one update together with progress from another; the lists are stored by
            // reference.
            ClientQuestHudData.anzeigen = payload.anzeigen();
            ClientQuestHudData.questNamen = payload.questNamen();
            ClientQuestHudData.fortschritte = payload.fortschritte();
            ClientQuestHudData.benoetigt = payload.benoetigt();
            ClientQuestHudData.fertig = payload.fertig();
        });
    }

    // Empfängt SyncCombatExamHudPayload und aktualisiert das Prüfungs-HUD
    public static void handleSyncCombatExamHud(SyncCombatExamHudPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Only the exam fields are touched, so the quest HUD data set by the other handler
            // stays as it was and both can be shown together.
            ClientQuestHudData.pruefungAnzeigen  = payload.anzeigen();
            ClientQuestHudData.pruefungWelle     = payload.welle();
            ClientQuestHudData.pruefungMaxWellen = payload.maxWellen();
        });
    }

    // Empfängt OpenLieferkarteScreenPayload vom Server und öffnet die Lieferkarte-Ansicht
    public static void handleOpenLieferkarteScreen(OpenLieferkarteScreenPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Start and target coordinates are passed through as received; only X and Z are sent,
            // so the map works in the horizontal plane only.
            Minecraft.getInstance().setScreen(new LieferkarteScreen(
                    payload.startGilde(),
                    payload.zielGilde(),
                    payload.startX(),
                    payload.startZ(),
                    payload.zielX(),
                    payload.zielZ()
            ));
        });
    }
}
