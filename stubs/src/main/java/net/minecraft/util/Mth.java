// Stand-in for the host (Minecraft), not served here: small maths helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    /** The largest int not greater than value. */
    public static int floor(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }
}
