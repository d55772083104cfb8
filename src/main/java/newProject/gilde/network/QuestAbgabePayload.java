/*
 * Wraps a single int, questIndex, in a payload whose codec writes and reads it as one VarInt. The
 * codec accepts any int unchanged, including negative values, which take five bytes.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record QuestAbgabePayload(int questIndex) implements CustomPacketPayload {
    public static final Type<QuestAbgabePayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "quest_abgabe"));

    public static final StreamCodec<ByteBuf, QuestAbgabePayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public QuestAbgabePayload decode(ByteBuf buf) {
                // Index 0 decodes from a single zero byte, and indices up to 127 also fit in one
                // byte.
                return new QuestAbgabePayload(ByteBufCodecs.VAR_INT.decode(buf));
            }

            @Override
            public void encode(ByteBuf buf, QuestAbgabePayload payload) {
                ByteBufCodecs.VAR_INT.encode(buf, payload.questIndex());
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
