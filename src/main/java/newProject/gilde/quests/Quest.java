package newProject.gilde.quests;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

/**
 * Immutable quest definition. Which fields matter depends on the type: zielEntity is compared for
 * KILL quests and may be null, zielItem is compared for SAMMELN quests.
 */
public class Quest {

    private final String name;
    private final Class<? extends LivingEntity> zielEntity;
    private final QuestTyp typ;
    private final int benoetigt;
    private final int belohnung;
    private final Item zielItem;
    private final String beschreibung;
    private final String mindestRang;

    /**
     * Erstellt eine Quest mit den eingetragenen Regeln.
     *
     * @param name Interner Quest-Name.
     * @param beschreibung AnzeigeText.
     * @param zielEntity Ziel-Entity für Kill-Quests.
     * @param typ Quest-Art.
     * @param zielItem Ziel-Item für Sammel-Quests.
     * @param mindestRang Mindestrang für Annahme.
     * @param benoetigt Benötigte Menge.
     * @param belohnung Gildenpunkte bei Abgabe.
     */
    public Quest(String name,
                 String beschreibung,
                 Class<? extends LivingEntity> zielEntity,
                 QuestTyp typ,
                 Item zielItem,
                 String mindestRang,
                 int benoetigt,
                 int belohnung) {

        // Parameter order differs from field order: beschreibung comes second, and benoetigt and
        // belohnung are the last two ints, so swapping them still compiles.
        this.name = name;
        this.beschreibung = beschreibung;
        this.zielEntity = zielEntity;
        this.typ = typ;
        this.zielItem = zielItem;
        this.mindestRang = mindestRang;
        this.benoetigt = benoetigt;
        this.belohnung = belohnung;
    }

    public QuestTyp getTyp() {
        return typ;
    }

    public String getName() {
        return name;
    }

    public Item getZielItem() {
        return zielItem;
    }

    public Class<? extends LivingEntity> getZielEntity() {
        return zielEntity;
    }

    public int getBenoetigt() {
        return benoetigt;
    }

    public int getBelohnung() {
        return belohnung;
    }

    public String getBeschreibung() {
        return beschreibung;
    }

    public String getMindestRang() {
        return mindestRang;
    }
}
