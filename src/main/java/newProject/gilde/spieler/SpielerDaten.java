/*
 * Holds one player's guild state and converts it to and from a Minecraft CompoundTag. That state
 * covers membership, letter rank and points, zombie kills, a running exam with its arena wave and
 * origin, up to three accepted quests, and a saved return point for leaving a dungeon. Ranks run F
 * through S. rangWert turns them into 0–6 so rank requirements compare as numbers, and
 * kannRangAufsteigen and rangAufsteigen move a rank up by fixed point thresholds. The single-quest
 * accessors all act on the first entry of the quest list, so they share one list with the
 * multi-quest methods. speichern writes every field under a fixed key, and laden reads the same
 * keys back, falling back to an older single-quest layout when no quest list is stored.
 */
package newProject.gilde.spieler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

/**
 * A mutable per-player record; a fresh instance starts as a non-member with rank "Kein Rang", no
 * exam, no quests and no return point.
 */
public class SpielerDaten {

    private boolean mitglied = false;                // Gildenmitglied?
    private String rang = "Kein Rang";               // Aktueller Rang
    private int gildenpunkte = 0;                    // Aktuelle Gildenpunkte
    private int zombieKills = 0;                     // Anzahl der Zombie-Kills
    private String aktivePruefung = "Keine";         // Name der aktuellen Prüfung ("Keine" = keine aktiv)
    private int pruefungFrage = 0;                   // Welche Frage der Prüfung (0-basiert)
    private int pruefungFehler = 0;                    // Anzahl der Fehler in der aktuellen Prüfung
    private long pruefungCooldownTag = -1L;           // Ingame-Tag, ab dem Prüfung wieder gemacht werden darf (-1 = kein Cooldown)
    private int pruefungWelle = 0;                   // Aktuelle Kampfarena-Welle
    private boolean pruefungArenaAktiv = false;      // Ob eine Kampfarena gerade läuft
    private int pruefungArenaX = 0;                  // Arena-Ursprungspunkt X
    private int pruefungArenaY = 0;                  // Arena-Ursprungspunkt Y
    private int pruefungArenaZ = 0;                  // Arena-Ursprungspunkt Z
    private long pruefungSeed = 0L;                    // Seed der aktuellen Prüfung

    // ── Quest-System (mehrere gleichzeitige Quests) ──────────────────────────
    private static final int MAX_AKTIVE_QUESTS = 3;

    /**
     * True only between setDungeonRueckkehr and entferneDungeonRueckkehr; the position and
     * rotation fields below matter only while it is set.
     */
    private boolean dungeonRueckkehrAktiv = false;
    private String dungeonRueckkehrDimension = "";
    private double dungeonRueckkehrX = 0, dungeonRueckkehrY = 0, dungeonRueckkehrZ = 0;
    private float  dungeonRueckkehrYRot = 0, dungeonRueckkehrXRot = 0;
    /**
     * Order matters: index 0 is the quest seen by getAktiveQuest, getQuestFortschritt and the
     * other single-quest accessors, and entferneQuest removes by this index, shifting later quests
     * down.
     */
    private final List<AktiveQuestDaten> aktiveQuests = new ArrayList<>();

    /** Prüft, ob der Spieler die Voraussetzung (Rang) für eine Quest erfüllt */
    public boolean darfQuestAnnehmen(String mindestRang) {
        // Compares numeric rank values: a player at "C" (3) against a minimum of "D" (2) gives 3
        // >= 2, so true. A player still at "Kein Rang" maps to -1 and fails every letter minimum,
        // while an unrecognized minimum also maps to -1 and lets any player pass.
        int spieler = rangWert(rang);
        int minimum  = rangWert(mindestRang);
        return spieler >= minimum;
    }

    /**
     * Matches only these exact uppercase letters; anything else, including lowercase letters or
     * "Kein Rang", yields -1.
     */
    private int rangWert(String r) {
        return switch (r) {
            case "F" -> 0;
            case "E" -> 1;
            case "D" -> 2;
            case "C" -> 3;
            case "B" -> 4;
            case "A" -> 5;
            case "S" -> 6;
            default -> -1;
        };
    }

    /**
     * Returns 0 when no quest is active, and the setter does nothing in that case, so progress can
     * only be recorded after a quest has been added.
     */
    public int getQuestFortschritt() { return aktiveQuests.isEmpty() ? 0 : aktiveQuests.getFirst().getFortschritt(); }
    public void setQuestFortschritt(int fortschritt) { if (!aktiveQuests.isEmpty()) aktiveQuests.getFirst().setFortschritt(fortschritt); }

    public boolean istMitglied() { return mitglied; }

    /**
     * Same first-quest rule: false with an empty list, and setting the flag without a quest is
     * ignored.
     */
    public boolean istQuestFertig() { return !aktiveQuests.isEmpty() && aktiveQuests.getFirst().istFertig(); }
    public void setQuestFertig(boolean fertig) { if (!aktiveQuests.isEmpty()) aktiveQuests.getFirst().setFertig(fertig); }

    public void setMitglied(boolean mitglied) { this.mitglied = mitglied; }

    public String getRang() { return rang; }
    public void setRang(String rang) { this.rang = rang; }

    public int getGildenpunkte() { return gildenpunkte; }
    public void setGildenpunkte(int gildenpunkte) { this.gildenpunkte = gildenpunkte; }

    // Hilfsmethoden für Rang-System
    public String getNaechsterRang() {
        // Maps each letter to the next one; "S" and any non-letter rank, such as the initial "Kein
        // Rang", both fall through to "Maximum Rank".
        if (rang.equals("F")) return "E";
        if (rang.equals("E")) return "D";
        if (rang.equals("D")) return "C";
        if (rang.equals("C")) return "B";
        if (rang.equals("B")) return "A";
        if (rang.equals("A")) return "S";
        return "Maximum Rank";
    }

    public boolean kannRangAufsteigen() {
        // Thresholds are absolute totals for the current rank, not points earned since the last
        // promotion: a "D" player with 600 points qualifies because 600 >= 500. "S" and unknown
        // ranks never qualify, and no points are deducted here or in rangAufsteigen.
        if (rang.equals("F") && gildenpunkte >= 100) return true;
        if (rang.equals("E") && gildenpunkte >= 250) return true;
        if (rang.equals("D") && gildenpunkte >= 500) return true;
        if (rang.equals("C") && gildenpunkte >= 1000) return true;
        if (rang.equals("B") && gildenpunkte >= 2500) return true;
        if (rang.equals("A") && gildenpunkte >= 5000) return true;
        return false;
    }

    public void rangAufsteigen() {
        // Moves up exactly one letter without looking at points; that test lives in
        // kannRangAufsteigen. At "S" or an unknown rank the value stays unchanged.
        if (rang.equals("F")) rang = "E";
        else if (rang.equals("E")) rang = "D";
        else if (rang.equals("D")) rang = "C";
        else if (rang.equals("C")) rang = "B";
        else if (rang.equals("B")) rang = "A";
        else if (rang.equals("A")) rang = "S";
    }

    public int getZombieKills() { return zombieKills; }
    public void setZombieKills(int zombieKills) { this.zombieKills = zombieKills; }

    /**
     * With an empty list this returns the sentinel "Keine", the same text the exam fields use for
     * none.
     */
    public String getAktiveQuest() { return aktiveQuests.isEmpty() ? "Keine" : aktiveQuests.getFirst().getQuestName(); }
    /**
     * Replaces all active quests: the list is cleared first, then the named quest becomes the only
     * entry with fresh progress, unless the name is "Keine", which only clears.
     */
    public void setAktiveQuest(String questName) {
        aktiveQuests.clear();
        if (!questName.equals("Keine")) aktiveQuests.add(new AktiveQuestDaten(questName));
    }

    public String getAktivePruefung() { return aktivePruefung; }
    public void setAktivePruefung(String aktivePruefung) { this.aktivePruefung = aktivePruefung; }

    public int getPruefungFrage() { return pruefungFrage; }
    public void setPruefungFrage(int pruefungFrage) { this.pruefungFrage = pruefungFrage; }

    public int getPruefungFehler() { return pruefungFehler; }
    public void setPruefungFehler(int pruefungFehler) { this.pruefungFehler = pruefungFehler; }

    public long getPruefungCooldownTag() { return pruefungCooldownTag; }
    public void setPruefungCooldownTag(long pruefungCooldownTag) { this.pruefungCooldownTag = pruefungCooldownTag; }

    /**
     * Resets question index, error count, wave and arena flag for a new exam; the cooldown day,
     * arena origin and seed keep their values and are set separately.
     */
    public void startePruefung(String pruefung) {
        this.aktivePruefung = pruefung;
        this.pruefungFrage = 0;
        this.pruefungFehler = 0;
        this.pruefungWelle = 0;
        this.pruefungArenaAktiv = false;
    }

    /**
     * Same reset as startePruefung, but marks no exam with "Keine"; cooldown, arena position and
     * seed survive.
     */
    public void beendePruefung() {
        this.aktivePruefung = "Keine";
        this.pruefungFrage = 0;
        this.pruefungFehler = 0;
        this.pruefungWelle = 0;
        this.pruefungArenaAktiv = false;
    }

    public int getPruefungWelle() { return pruefungWelle; }
    public void setPruefungWelle(int pruefungWelle) { this.pruefungWelle = pruefungWelle; }

    public boolean istPruefungArenaAktiv() { return pruefungArenaAktiv; }
    public void setPruefungArenaAktiv(boolean aktiv) { this.pruefungArenaAktiv = aktiv; }

    /**
     * Stores the arena origin only; it does not set the arena active flag.
     */
    public void setPruefungArenaPos(int x, int y, int z) {
        this.pruefungArenaX = x; this.pruefungArenaY = y; this.pruefungArenaZ = z;
    }

    public int getPruefungArenaX() { return pruefungArenaX; }
    public int getPruefungArenaY() { return pruefungArenaY; }
    public int getPruefungArenaZ() { return pruefungArenaZ; }

    public long getPruefungSeed() { return pruefungSeed; }
    public void setPruefungSeed(long pruefungSeed) { this.pruefungSeed = pruefungSeed; }


    /**
     * A read-only view, so additions and removals have to go through fuegeQuestHinzu and
     * entferneQuest, where the cap of three is enforced.
     */
    public List<AktiveQuestDaten> getAktiveQuests() { return Collections.unmodifiableList(aktiveQuests); }
    public boolean kannQuestHinzufuegen() { return aktiveQuests.size() < MAX_AKTIVE_QUESTS; }
    /**
     * An exact, case-sensitive name match over all active quests.
     */
    public boolean hatAktiveQuest(String questName) { return aktiveQuests.stream().anyMatch(q -> q.getQuestName().equals(questName)); }
    /**
     * Returns false once three quests are held. It does not reject a name that is already active;
     * hatAktiveQuest gives that check.
     */
    public boolean fuegeQuestHinzu(String questName) {
        if (!kannQuestHinzufuegen()) return false;
        aktiveQuests.add(new AktiveQuestDaten(questName));
        return true;
    }
    /**
     * Out-of-range indexes, negatives included, are ignored instead of throwing.
     */
    public void entferneQuest(int index) { if (index >= 0 && index < aktiveQuests.size()) aktiveQuests.remove(index); }


    public boolean hatDungeonRueckkehr()                     { return dungeonRueckkehrAktiv; }
    /**
     * Captures the dimension id, position and both rotation angles in one call and sets the return
     * flag.
     */
    public void setDungeonRueckkehr(String dim, double x, double y, double z, float yRot, float xRot) {
        dungeonRueckkehrAktiv = true;
        dungeonRueckkehrDimension = dim;
        dungeonRueckkehrX = x; dungeonRueckkehrY = y; dungeonRueckkehrZ = z;
        dungeonRueckkehrYRot = yRot; dungeonRueckkehrXRot = xRot;
    }
    /**
     * Clears only the flag and the dimension; coordinates and rotations keep their last values but
     * are ignored while the flag is false.
     */
    public void entferneDungeonRueckkehr() {
        dungeonRueckkehrAktiv = false; dungeonRueckkehrDimension = "";
    }
    public String getDungeonRueckkehrDimension() { return dungeonRueckkehrDimension; }
    public double getDungeonRueckkehrX()         { return dungeonRueckkehrX; }
    public double getDungeonRueckkehrY()         { return dungeonRueckkehrY; }
    public double getDungeonRueckkehrZ()         { return dungeonRueckkehrZ; }
    public float  getDungeonRueckkehrYRot()      { return dungeonRueckkehrYRot; }
    public float  getDungeonRueckkehrXRot()      { return dungeonRueckkehrXRot; }

    // Speichern der Spielerdaten als NBT
    public CompoundTag speichern() {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("Mitglied", mitglied);
        tag.putString("Rang", rang);
        tag.putInt("Gildenpunkte", gildenpunkte);
        tag.putInt("ZombieKills", zombieKills);
        tag.putString("AktivePruefung", aktivePruefung);
        tag.putInt("PruefungFrage", pruefungFrage);
        tag.putInt("PruefungFehler", pruefungFehler);
        tag.putLong("PruefungCooldownTag", pruefungCooldownTag);
        tag.putInt("PruefungWelle", pruefungWelle);
        tag.putBoolean("PruefungArenaAktiv", pruefungArenaAktiv);
        tag.putInt("PruefungArenaX", pruefungArenaX);
        tag.putInt("PruefungArenaY", pruefungArenaY);
        tag.putInt("PruefungArenaZ", pruefungArenaZ);
        tag.putLong("PruefungSeed", pruefungSeed);
        // Each quest serializes itself through its own speichern. The list is stored under
        // "AktiveQuests", and laden checks for that key to choose the newer format.
        ListTag questListe = new ListTag();
        for (AktiveQuestDaten quest : aktiveQuests) {
            questListe.add(quest.speichern());
        }
        tag.putBoolean("DungeonRueckkehrAktiv", dungeonRueckkehrAktiv);
        tag.putString("DungeonRueckkehrDimension", dungeonRueckkehrDimension);
        tag.putDouble("DungeonRueckkehrX", dungeonRueckkehrX);
        tag.putDouble("DungeonRueckkehrY", dungeonRueckkehrY);
        tag.putDouble("DungeonRueckkehrZ", dungeonRueckkehrZ);
        tag.putFloat("DungeonRueckkehrYRot", dungeonRueckkehrYRot);
        tag.putFloat("DungeonRueckkehrXRot", dungeonRueckkehrXRot);
        tag.put("AktiveQuests", questListe);
        return tag;
    }

    // Laden der Spielerdaten aus NBT
    public static SpielerDaten laden(CompoundTag tag) {
        SpielerDaten daten = new SpielerDaten();
        daten.mitglied = tag.getBoolean("Mitglied");
        daten.rang = tag.getString("Rang");
        daten.gildenpunkte = tag.getInt("Gildenpunkte");
        daten.zombieKills = tag.getInt("ZombieKills");
        daten.aktivePruefung = tag.getString("AktivePruefung");
        // Restores the "Keine" sentinel when the stored exam name is empty, so callers comparing
        // against "Keine" see no exam.
        if (daten.aktivePruefung.isEmpty()) daten.aktivePruefung = "Keine";
        daten.pruefungFrage = tag.getInt("PruefungFrage");
        daten.pruefungFehler = tag.getInt("PruefungFehler");
        // Checked with contains because -1 means no cooldown, while getLong on a missing key would
        // give 0, which would read as a real day.
        if (tag.contains("PruefungCooldownTag")) daten.pruefungCooldownTag = tag.getLong("PruefungCooldownTag");
        else daten.pruefungCooldownTag = -1L;
        daten.pruefungWelle      = tag.getInt("PruefungWelle");
        daten.pruefungArenaAktiv = tag.getBoolean("PruefungArenaAktiv");
        daten.pruefungArenaX     = tag.getInt("PruefungArenaX");
        daten.pruefungArenaY     = tag.getInt("PruefungArenaY");
        daten.pruefungArenaZ     = tag.getInt("PruefungArenaZ");
        daten.pruefungSeed       = tag.getLong("PruefungSeed");
        // Only when this list is absent is the older single-quest format read below.
        if (tag.contains("AktiveQuests", Tag.TAG_LIST)) {
            ListTag questListe = tag.getList("AktiveQuests", Tag.TAG_COMPOUND);
            // Loads at most three entries in stored order; a stored list of five keeps only the
            // first three.
            for (int i = 0; i < questListe.size() && i < MAX_AKTIVE_QUESTS; i++) {
                daten.aktiveQuests.add(AktiveQuestDaten.laden(questListe.getCompound(i)));
            }
        } else {
            // Rückwärtskompatibilität: altes einzelnes Quest-Format
            String alteQuest = tag.getString("AktiveQuest");
            // The older layout kept one quest name, its progress and its done flag at top level.
            // These become a single list entry, and an empty name or "Keine" means no quest.
            if (!alteQuest.isEmpty() && !alteQuest.equals("Keine")) {
                daten.aktiveQuests.add(new AktiveQuestDaten(
                    alteQuest, tag.getInt("QuestFortschritt"), tag.getBoolean("QuestFertig")));
            }
        }
        // Dungeon keys are read without a presence check; an absent flag reads as false, so data
        // saved without them ends up with no return point.
        daten.dungeonRueckkehrAktiv       = tag.getBoolean("DungeonRueckkehrAktiv");
        daten.dungeonRueckkehrDimension   = tag.getString("DungeonRueckkehrDimension");
        daten.dungeonRueckkehrX           = tag.getDouble("DungeonRueckkehrX");
        daten.dungeonRueckkehrY           = tag.getDouble("DungeonRueckkehrY");
        daten.dungeonRueckkehrZ           = tag.getDouble("DungeonRueckkehrZ");
        daten.dungeonRueckkehrYRot        = tag.getFloat("DungeonRueckkehrYRot");
        daten.dungeonRueckkehrXRot        = tag.getFloat("DungeonRueckkehrXRot");
        return daten;
    }
}
