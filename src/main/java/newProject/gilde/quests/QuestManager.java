/*
 * Holds the fixed quest catalogue as constants and answers lookups on it: by rank, by internal
 * German name, and from that name to an English display name. Ranks are single letters ordered F
 * to S, compared through rangWert. getQuest and getQuestsFuerRang both walk getAlleQuests, so a
 * new constant is found only once it is added there. getDisplayName is a separate switch with its
 * own entries.
 */
package newProject.gilde.quests;

import java.util.List;

import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Items;

import newProject.gilde.Main;

/**
 * Zentrale Quelle für alle verfügbaren Quests.
 * F = leichteste, S = schwerste.
 */
public class QuestManager
{

    /**
     * KILL quests pass an entity class and a null item, while SAMMELN and LIEFERUNG quests pass a
     * null class and an item instead.
     */
    public static final Quest COWJAEGER = new Quest(
        "Cowjäger", "Kill 5 Cows for food.",
        Cow.class, QuestTyp.KILL, null, "F", 5, 10
    );

    public static final Quest ZOMBIEJAEGER = new Quest(
        "Zombiejäger", "Defeat 5 zombies threatening travelers.",
        Zombie.class, QuestTyp.KILL, null, "E", 5, 20
    );

    public static final Quest SKELETTJAEGER = new Quest(
        "Skelettjäger", "Defeat 5 skeletons threatening travelers.",
        Skeleton.class, QuestTyp.KILL, null, "E", 5, 20
    );

    public static final Quest CREEPERJAEGER = new Quest(
        "Creeperjäger", "Defeat 3 creepers before they surprise travelers.",
        Creeper.class, QuestTyp.KILL, null, "D", 3, 40
    );

    public static final Quest PLUENDERERJAEGER = new Quest(
        "Plündererjäger", "Defeat 5 pillagers threatening nearby villages.",
        Pillager.class, QuestTyp.KILL, null, "D", 5, 75
    );

    public static final Quest SONNENBLUMENSAMMLER = new Quest(
        "Sonnenblumensammler", "Collect 16 sunflowers for the gardener.",
        null, QuestTyp.SAMMELN, Items.SUNFLOWER, "F", 16, 10
    );

    public static final Quest ALLIUMSAMMLER = new Quest(
        "Alliumsammler", "Collect 8 Allium flowers for the guild.",
        null, QuestTyp.SAMMELN, Items.ALLIUM, "F", 8, 5
    );

    public static final Quest OXEYE_DAISYSAMMLER = new Quest(
        "Oxeyedaisysammler", "Collect 16 Oxeye Daisys for brewing healing-potion.",
        null, QuestTyp.SAMMELN, Items.OXEYE_DAISY, "F", 16, 10
    );

    /**
     * Main.LIEFERBRIEF.get() is evaluated once, when QuestManager is first loaded, not on each
     * lookup.
     */
    public static final Quest GILDENLIEFERUNG = new Quest(
        "Gildenlieferung", "Deliver a sealed letter to another Adventurer's Guild.",
        null, QuestTyp.LIEFERUNG, Main.LIEFERBRIEF.get(), "E", 1, 30
    );

    /**
     * Gibt alle Quests zurück, die dem übergebenen Rang zugänglich sind.
     * Ein Spieler sieht Quests ab seinem eigenen Rang und alle niedrigeren (leichteren).
     */
    public static List<Quest> getQuestsFuerRang(String spielerRang)
    {
        // Example: rank "E" (1) passes the four F quests and the three E quests, 7 of 9, while "D"
        // (2) passes all nine. An unknown rank gives -1 and matches none of these quests, and a
        // null rank throws NullPointerException from the switch.
        return getAlleQuests().stream()
            .filter(quest -> rangWert(spielerRang) >= rangWert(quest.getMindestRang()))
            .toList();
    }

    /**
     * Wandelt einen Rang-String in eine Zahl um zum Vergleichen.
     * Höherer Wert = stärkerer Rang.
     */
    private static int rangWert(String rang)
    {
        // The match is exact and case sensitive, so "e" falls to the default of -1, below F.
        return switch (rang)
        {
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

    public static List<Quest> getAlleQuests()
    {
        // List.of builds a new immutable list on every call, and its order is the order that
        // getQuestsFuerRang returns and getQuest searches.
        return List.of(
            COWJAEGER,
            ZOMBIEJAEGER,
            SKELETTJAEGER,
            CREEPERJAEGER,
            PLUENDERERJAEGER,
            SONNENBLUMENSAMMLER,
            ALLIUMSAMMLER,
            OXEYE_DAISYSAMMLER,
            GILDENLIEFERUNG
        );
    }

    /**
     * Gibt den Anzeigename auf Englisch für ein Quest zurück, anhand des internen deutschen Namens.
     * Wird im Tooltip und HUD verwendet, damit der Spieler einen englischen Anzeigenamen sieht,
     * die interne Logik aber weiterhin mit den deutschen Namen funktioniert.
     */
    public static String getDisplayName(String name)
    {
        // "Keine" is translated even though no quest has that name. Any name without a case is
        // returned unchanged, so a quest missing here shows its German name, and a null name
        // throws NullPointerException.
        return switch (name) {
            case "Cowjäger" -> "Cow Hunter";
            case "Zombiejäger" -> "Zombie Hunter";
            case "Skelettjäger" -> "Skeleton Hunter";
            case "Creeperjäger" -> "Creeper Hunter";
            case "Plündererjäger" -> "Pillager Hunter";
            case "Sonnenblumensammler" -> "Sunflower Gathering";
            case "Alliumsammler" -> "Allium Gathering";
            case "Oxeyedaisysammler" -> "Oxeye Daisy Gathering";
            case "Gildenlieferung" -> "Guild Delivery";
            case "Keine" -> "None";
            default -> name;
        };
    }

    /**
     * A linear search with exact, case-sensitive equals. It returns null when nothing matches, and
     * QuestHudSync checks for that null.
     */
    public static Quest getQuest(String name)
    {
        for (Quest quest : getAlleQuests())
        {
            if (quest.getName().equals(name))
            {
                return quest;
            }
        }
        return null;
    }
}
