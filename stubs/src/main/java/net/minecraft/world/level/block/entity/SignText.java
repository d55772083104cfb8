// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;

/** The four lines of one sign side; setMessage gives a new text. */
public final class SignText {
    /** Encodes the lines as a "messages" list of strings. */
    public static final Codec<SignText> DIRECT_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, SignText text) {
            List<T> lines = new ArrayList<>();
            for (Component line : text.messages) {
                lines.add(ops.createString(line.getString()));
            }
            // Encodes only plain-string messages, while Minecraft's codec writes the lines as text
            // components and also writes color and has_glowing_text.
            return DataResult.success(ops.createMap(Map.of("messages", ops.createList(lines))));
        }
    };

    private final Component[] messages;

    public SignText() {
        this(new Component[] {Component.empty(), Component.empty(), Component.empty(), Component.empty()});
    }

    private SignText(Component[] messages) {
        this.messages = messages;
    }

    public SignText setMessage(int line, Component text) {
        Component[] copy = Arrays.copyOf(messages, messages.length);
        copy[line] = text;
        return new SignText(copy);
    }

    public Component getMessage(int line, boolean filtered) {
        // The filtered flag is ignored, while Minecraft returns the filtered line when it is set.
        return messages[line];
    }

    static SignText load(CompoundTag tag) {
        SignText text = new SignText();
        ListTag lines = tag.getList("messages", Tag.TAG_STRING);
        for (int i = 0; i < Math.min(4, lines.size()); i++) {
            text = text.setMessage(i, Component.literal(lines.getString(i)));
        }
        return text;
    }
}
