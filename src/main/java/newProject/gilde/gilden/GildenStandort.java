/*
 * An immutable record of one guild site, written to and rebuilt from an NBT compound. speichern
 * flattens it into six keyed entries, and laden reads the same keys back into a new object.
 */
package newProject.gilde.gilden;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/**
 * Ein Gildenstandort: eindeutige Id, Name, Dimension (z. B. "minecraft:overworld") und Position.
 * Wird im GildenRegister unter "Standorte" gespeichert.
 */
public class GildenStandort {
    /**
     * All fields are final and there are no setters, so a changed site has to be built as a new
     * object.
     */
    private final UUID id;
    private final String name;
    private final String dimension;
    private final BlockPos position;

    public GildenStandort(UUID id, String name, String dimension, BlockPos position) {
        this.id = id;
        this.name = name;
        this.dimension = dimension;
        this.position = position;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDimension() {
        return dimension;
    }

    public BlockPos getPosition() {
        return position;
    }

    public CompoundTag speichern() {
        CompoundTag tag = new CompoundTag();
        tag.putUUID("Id", id);
        tag.putString("Name", name);
        tag.putString("Dimension", dimension);
        // The position is stored as three separate ints rather than one packed value.
        tag.putInt("X", position.getX());
        tag.putInt("Y", position.getY());
        tag.putInt("Z", position.getZ());
        return tag;
    }

    /**
     * The key names must match speichern exactly; a key renamed on only one side breaks loading of
     * saved sites.
     */
    public static GildenStandort laden(CompoundTag tag) {
        return new GildenStandort(
                tag.getUUID("Id"),
                tag.getString("Name"),
                tag.getString("Dimension"),
                new BlockPos(tag.getInt("X"), tag.getInt("Y"), tag.getInt("Z"))
        );
    }
}
