package newProject.gilde.gui;

import java.util.List;

/**
 * Client-side HUD state in static fields, and entries at the same index of the four quest lists
 * describe the same quest.
 */
public class ClientQuestHudData {
    public static boolean anzeigen = false; // Ob die Quest-Leiste angezeigt wird
    public static List<String> questNamen = List.of(); // Liste der aktuellen Quest-Namen
    public static List<Integer> fortschritte = List.of(); // Liste der Fortschritte pro Quest
    public static List<Integer> benoetigt = List.of(); // Liste der benoetigten Mengen pro Quest
    public static List<Boolean> fertig = List.of(); // Liste, ob jede Quest abgeschlossen ist
    public static boolean pruefungAnzeigen = false; // Ob die Prüfungsanzeige aktiv ist
    public static int pruefungWelle = 0; // Aktuelle Welle in der Prüfung
    public static int pruefungMaxWellen = 0; // Gesamtanzahl an Wellen in der Prüfung
}
