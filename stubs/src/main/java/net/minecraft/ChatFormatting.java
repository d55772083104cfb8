// Stand-in for the host (Minecraft), not served here: the chat colours the mod uses,
// each with its RGB colour.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN(0x00AA00),
    DARK_PURPLE(0xAA00AA),
    GOLD(0xFFAA00),
    GRAY(0xAAAAAA),
    DARK_GRAY(0x555555),
    BLUE(0x5555FF),
    GREEN(0x55FF55);

    private final Integer color;

    ChatFormatting(int color) {
        this.color = color;
    }

    /** The RGB colour of this formatting. */
    public Integer getColor() {
        return color;
    }
}
