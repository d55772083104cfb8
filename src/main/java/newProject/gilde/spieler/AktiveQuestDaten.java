/*
 * Mutable record of one accepted quest: its name, a progress counter, a completion flag and, for
 * deliveries, start and target guild, dimension, and X/Z coordinates. speichern and laden
 * round-trip every field through a CompoundTag under fixed keys. laden always applies the delivery
 * fields, which keep their defaults of empty strings and zero unless setLieferDaten supplies real
 * values.
 */
package newProject.gilde.spieler;

import net.minecraft.nbt.CompoundTag;

public class AktiveQuestDaten
{

    /**
     * The only immutable field, and the key that QuestManager.getQuest resolves.
     */
    private final String questName;
    private int fortschritt;
    private boolean fertig;
    /**
     * Initialised so that speichern has a string to write even when setLieferDaten was never
     * called.
     */
    private String startGilde = "";
    private String zielGilde = "";
    private String lieferDimension = "";
    private int startX, startZ, zielX, zielZ;

    public AktiveQuestDaten(String questName)
    {
        // A newly accepted quest starts at zero progress and unfinished.
        this(questName, 0, false);
    }

    public AktiveQuestDaten(String questName, int fortschritt, boolean fertig)
    {
        this.questName = questName;
        this.fortschritt = fortschritt;
        this.fertig = fertig;
    }

    public String getQuestName()
    {
        return questName;
    }

    public int getFortschritt()
    {
        return fortschritt;
    }

    public void setFortschritt(int fortschritt)
    {
        this.fortschritt = fortschritt;
    }

    /**
     * Nothing checks the count against the quest's required amount, and fertig changes only
     * through setFertig.
     */
    public void erhoeheFortschritt()
    {
        fortschritt++;
    }

    public boolean istFertig()
    {
        return fertig;
    }

    public void setFertig(boolean fertig)
    {
        this.fertig = fertig;
    }

    public String getStartGilde() { return startGilde; }
    public String getZielGilde() { return zielGilde; }
    public String getLieferDimension() { return lieferDimension; }
    public int getStartX() { return startX; }
    public int getStartZ() { return startZ; }
    public int getZielX() { return zielX; }
    public int getZielZ() { return zielZ; }

    public CompoundTag speichern()
    {
        CompoundTag tag = new CompoundTag();
        tag.putString("QuestName", questName);
        tag.putInt("Fortschritt", fortschritt);
        tag.putBoolean("Fertig", fertig);
        tag.putString("StartGilde", startGilde);
        tag.putString("ZielGilde", zielGilde);
        tag.putString("LieferDimension", lieferDimension);
        tag.putInt("StartX", startX);
        tag.putInt("StartZ", startZ);
        tag.putInt("ZielX", zielX);
        tag.putInt("ZielZ", zielZ);
        return tag;
    }

    /**
     * A tag lacking a key yields that type's default, so an empty or partial tag still loads with
     * zero progress and unfinished.
     */
    public static AktiveQuestDaten laden(CompoundTag tag)
    {
        AktiveQuestDaten daten = new AktiveQuestDaten(
            tag.getString("QuestName"),
            tag.getInt("Fortschritt"),
            tag.getBoolean("Fertig")
        );
        daten.setLieferDaten(
            tag.getString("StartGilde"),
            tag.getString("ZielGilde"),
            tag.getString("LieferDimension"),
            tag.getInt("StartX"),
            tag.getInt("StartZ"),
            tag.getInt("ZielX"),
            tag.getInt("ZielZ")
        );
        return daten;
    }

    /**
     * Sets all seven delivery fields together, since no setter exists for them one by one.
     */
    public void setLieferDaten(String startGilde, String zielGilde, String lieferDimension,
                               int startX, int startZ, int zielX, int zielZ)
    {
        this.startGilde = startGilde;
        this.zielGilde = zielGilde;
        this.lieferDimension = lieferDimension;
        this.startX = startX;
        this.startZ = startZ;
        this.zielX = zielX;
        this.zielZ = zielZ;
    }
}
