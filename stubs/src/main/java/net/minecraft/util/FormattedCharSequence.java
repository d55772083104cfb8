// Stand-in for the host (Minecraft), not served here: a line of text ready to be drawn.
package net.minecraft.util;

public interface FormattedCharSequence {
    /** The characters of this line, in drawing order. */
    String getString();

    static FormattedCharSequence forward(String text) {
        return () -> text;
    }
}
