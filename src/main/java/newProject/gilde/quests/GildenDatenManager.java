/*
 * Keeps every player's guild data, keyed by UUID, as saved data in the overworld's data storage
 * under one fixed name. The static get method fetches the manager through the factory, which
 * builds an empty manager or has laden read the stored NBT, and then creates the player's entry
 * the first time it is asked for. save writes each entry as a compound holding UUID and Daten into
 * the "Spieler" list, and laden reads that same layout back.
 */
package newProject.gilde.quests;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

import newProject.gilde.spieler.SpielerDaten;

public class GildenDatenManager extends SavedData {
    private static final String DATEINAME = "gilde_spielerdaten";
    private static final SavedData.Factory<GildenDatenManager> FACTORY =
            new SavedData.Factory<>(GildenDatenManager::new, GildenDatenManager::laden);

    private final HashMap<UUID, SpielerDaten> spieler = new HashMap<>();

    /**
     * Liefert die persistenten Gilden-Daten eines Spielers.
     *
     * @param player Spieler, dessen Daten gelesen werden.
     * @return Daten-Container des Spielers.
     */
    public static SpielerDaten get(ServerPlayer player) {
        // Always going through the overworld means players in every dimension share one store.
        GildenDatenManager manager = player.getServer()
                .overworld()
                .getDataStorage()
                .computeIfAbsent(FACTORY, DATEINAME);

        SpielerDaten daten = manager.spieler.computeIfAbsent(
                player.getUUID(),
                uuid -> new SpielerDaten()
        );

        // Marked dirty on every lookup because callers change the returned object directly, so any
        // access makes the data get written at the next save.
        manager.setDirty();
        return daten;
    }

    /**
     * Erstellt den Daten-Manager beim Welt-Laden.
     *
     * @param tag Gespeicherte NBT-Daten.
     * @param provider Registry-Provider für NBT-Helfer.
     * @return Geladener Daten-Manager.
     */
    private static GildenDatenManager laden(CompoundTag tag, HolderLookup.Provider provider) {
        GildenDatenManager manager = new GildenDatenManager();
        // If the key is missing or holds another type, the list is empty and the manager starts
        // with no players.
        ListTag spielerListe = tag.getList("Spieler", Tag.TAG_COMPOUND);

        for (int i = 0; i < spielerListe.size(); i++) {
            CompoundTag spielerTag = spielerListe.getCompound(i);

            // Entries without a UUID are skipped, so they are lost on the next save.
            if (spielerTag.hasUUID("UUID")) {
                manager.spieler.put(
                        spielerTag.getUUID("UUID"),
                        SpielerDaten.laden(spielerTag.getCompound("Daten"))
                );
            }
        }

        return manager;
    }

    /**
     * Speichert alle Gilden-Daten in der Minecraft-Welt.
     *
     * @param tag Ziel-NBT-Container.
     * @param provider Registry-Provider für NBT-Helfer.
     * @return Gefüllter Ziel-Tag.
     */
    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        ListTag spielerListe = new ListTag();

        spieler.forEach((uuid, daten) -> {
            CompoundTag spielerTag = new CompoundTag();
            spielerTag.putUUID("UUID", uuid);
            spielerTag.put("Daten", daten.speichern());
            spielerListe.add(spielerTag);
        });

        // Key and layout must match what laden reads.
        tag.put("Spieler", spielerListe);
        return tag;
    }
}
