// Stand-in for the host (Minecraft), not served here: an NBT long.
package net.minecraft.nbt;

public final class LongTag extends NumericTag {
    private LongTag(long value) {
        super(value, TAG_LONG, "L");
    }

    public static LongTag valueOf(long value) {
        return new LongTag(value);
    }
}
