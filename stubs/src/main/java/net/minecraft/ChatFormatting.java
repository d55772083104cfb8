// Stand-in for the host (Minecraft), not served here: the chat colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN,
    DARK_PURPLE,
    GOLD,
    GRAY,
    DARK_GRAY,
    BLUE,
    GREEN;
}
