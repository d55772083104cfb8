// Stand-in for the host (Minecraft), not served here: an NBT byte.
package net.minecraft.nbt;

public final class ByteTag extends NumericTag {
    private ByteTag(byte value) {
        super(value, TAG_BYTE, "b");
    }

    public static ByteTag valueOf(byte value) {
        return new ByteTag(value);
    }

    /** Booleans are stored as the bytes 1 and 0. */
    public static ByteTag valueOf(boolean value) {
        return new ByteTag((byte) (value ? 1 : 0));
    }
}
