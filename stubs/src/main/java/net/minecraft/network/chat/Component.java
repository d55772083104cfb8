// Stand-in for the host (Minecraft), not served here: a piece of chat or screen text.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent empty() {
        return new MutableComponent("");
    }

    /** The plain text, without formatting. */
    String getString();

    /** The RGB colour of the text's style, or null when it has none. */
    Integer getColor();

    default FormattedCharSequence getVisualOrderText() {
        return FormattedCharSequence.forward(getString());
    }
}
