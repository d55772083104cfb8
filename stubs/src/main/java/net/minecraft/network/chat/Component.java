// Stand-in for the host (Minecraft), not served here: a piece of chat or screen text.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent empty() {
        return new MutableComponent("");
    }

    /** The plain text, without formatting. */
    String getString();
}
