/*
 * Holds the world's list of guild locations as saved data, loaded from and written to an NBT list
 * under "Standorte". Callers obtain it through get, search it by squared horizontal distance
 * within one dimension string, and add entries through hinzufuegen. All methods that read or
 * change the list are synchronized on the register, except getStandorte, which hands out a
 * read-only view of the live list.
 */
package newProject.gilde.gilden;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.saveddata.SavedData;

public class GildenRegister extends SavedData {
    private static final String DATEINAME = "gilde_standorte";
    /**
     * Eight starts times eight endings give 64 distinct generated names.
     */
    private static final String[] NAMEN_ANFANG = {"Silver", "Iron", "Golden", "Crimson", "Azure", "Moonlit", "Emerald", "Ivory"};
    private static final String[] NAMEN_ENDE = {"Dawn", "Griffin", "Lantern", "Oak", "Crown", "Rose", "Falcon", "Shield"};
    /**
     * A fresh register comes from the constructor when no saved file exists; otherwise laden
     * rebuilds it from the stored tag.
     */
    private static final SavedData.Factory<GildenRegister> FACTORY = new SavedData.Factory<>(
            GildenRegister::new,
            GildenRegister::laden
    );
    private final List<GildenStandort> standorte = new ArrayList<>();

    public static GildenRegister get(ServerLevel level) {
        // Storage is always taken from the overworld, so every dimension shares one
        // "gilde_standorte" file.
        return level.getServer().overworld().getDataStorage().computeIfAbsent(FACTORY, DATEINAME);
    }

    public synchronized String erzeugeEinzigartigenNamen(RandomSource random) {
        // Up to 50 random draws are made. As more of the 64 names are taken, draws repeat more
        // often.
        for (int versuch = 0; versuch < 50; versuch++) {
            String name = NAMEN_ANFANG[random.nextInt(NAMEN_ANFANG.length)]
                    + " "
                    + NAMEN_ENDE[random.nextInt(NAMEN_ENDE.length)]
                    + " Guild";
            boolean vergeben = standorte.stream().anyMatch(standort -> standort.getName().equals(name));
            if (!vergeben) {
                return name;
            }
        }
        // This number is not checked against existing names; with 64 entries it yields "Frontier
        // Guild 65".
        return "Frontier Guild " + (standorte.size() + 1);
    }

    public synchronized GildenStandort findeNaechsteGilde(String dimension, int x, int z, int maximalerAbstand) {
        GildenStandort naechsteGilde = null;
        long kleinsterAbstand = Long.MAX_VALUE;
        // The value is widened to long before multiplying, so squaring cannot overflow int, and no
        // square root is needed. With radius 16 the limit is 256, so a guild at dx 10, dz 12 (244)
        // matches.
        long maximalerAbstandQuadrat = (long) maximalerAbstand * maximalerAbstand;

        for (GildenStandort standort : standorte) {
            if (!standort.getDimension().equals(dimension)) {
                continue;
            }
            long dx = standort.getPosition().getX() - x;
            long dz = standort.getPosition().getZ() - z;
            long abstand = dx * dx + dz * dz;
            // The strict comparison keeps the earlier of two equally distant entries, so list
            // order decides ties.
            if (abstand <= maximalerAbstandQuadrat && abstand < kleinsterAbstand) {
                naechsteGilde = standort;
                kleinsterAbstand = abstand;
            }
        }
        return naechsteGilde;
    }

    public synchronized GildenStandort findeNaechsteAndereGilde(GildenStandort startGilde) {
        GildenStandort naechsteGilde = null;
        long kleinsterAbstand = Long.MAX_VALUE;

        for (GildenStandort standort : standorte) {
            // Entries are skipped by id, not position. There is no distance limit, and the result
            // is null when no other guild shares the dimension.
            if (standort.getId().equals(startGilde.getId())) {
                continue;
            }
            if (!standort.getDimension().equals(startGilde.getDimension())) {
                continue;
            }
            long dx = standort.getPosition().getX() - startGilde.getPosition().getX();
            long dz = standort.getPosition().getZ() - startGilde.getPosition().getZ();
            long abstand = dx * dx + dz * dz;
            if (abstand < kleinsterAbstand) {
                kleinsterAbstand = abstand;
                naechsteGilde = standort;
            }
        }
        return naechsteGilde;
    }

    public List<GildenStandort> getStandorte() {
        return Collections.unmodifiableList(standorte);
    }

    public synchronized void hinzufuegen(GildenStandort standort) {
        standorte.add(standort);
        // Without setDirty the new entry would not be written on the next save.
        setDirty();
    }

    public synchronized boolean istZuNah(String dimension, int x, int z, int mindestAbstand) {
        long quadratischerAbstand = (long) mindestAbstand * mindestAbstand;

        for (GildenStandort standort : standorte) {
            if (!standort.getDimension().equals(dimension)) {
                continue;
            }
            long dx = standort.getPosition().getX() - x;
            long dz = standort.getPosition().getZ() - z;
            // The check is strict, so exactly the minimum distance is allowed. For a minimum of
            // 100 the limit is 10000, and dx 60, dz 80 gives 10000, which returns false.
            if (dx * dx + dz * dz < quadratischerAbstand) {
                return true;
            }
        }
        return false;
    }

    public static GildenStandort erstelleStandort(String name, String dimension, BlockPos position) {
        // The random UUID is the identity that findeNaechsteAndereGilde uses to exclude the
        // starting guild.
        return new GildenStandort(UUID.randomUUID(), name, dimension, position);
    }

    private static GildenRegister laden(CompoundTag tag, HolderLookup.Provider provider) {
        GildenRegister register = new GildenRegister();
        // getList returns an empty list when the key is missing or holds another type, so such a
        // tag loads an empty register.
        ListTag liste = tag.getList("Standorte", Tag.TAG_COMPOUND);
        for (int i = 0; i < liste.size(); i++) {
            register.standorte.add(GildenStandort.laden(liste.getCompound(i)));
        }
        return register;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        ListTag liste = new ListTag();
        // The whole list is written in its current order, so a reload keeps the same tie-breaking
        // order.
        for (GildenStandort standort : standorte) {
            liste.add(standort.speichern());
        }
        tag.put("Standorte", liste);
        return tag;
    }
}
