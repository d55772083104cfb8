// Stand-in for the host (Minecraft), not served here: text that can be styled and extended.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final StringBuilder text;
    private Integer color;

    MutableComponent(String text) {
        this.text = new StringBuilder(text);
    }

    /** Applies the formattings in order; the last colour given wins. Returns this. */
    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            if (format.getColor() != null) {
                color = format.getColor();
            }
        }
        return this;
    }

    public MutableComponent append(String more) {
        text.append(more);
        return this;
    }

    public MutableComponent append(Component more) {
        text.append(more.getString());
        return this;
    }

    @Override
    public String getString() {
        return text.toString();
    }

    @Override
    public Integer getColor() {
        return color;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
