/*
 * Serializes an exam result as a boolean, a VarInt and a string, in that fixed order on both
 * sides. The fields carry no tags, so the receiver relies only on their position.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Result of the rank exam: passed or failed, the number of mistakes and the new rank.
 */
public record OpenRankExamResultPayload(boolean bestanden, int fehler, String neuerRang)
        implements CustomPacketPayload {

    public static final Type<OpenRankExamResultPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "open_rank_exam_result"));

    public static final StreamCodec<ByteBuf, OpenRankExamResultPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public OpenRankExamResultPayload decode(ByteBuf buf) {
                // Arguments are evaluated left to right, so the boolean byte is read before the
                // VarInt and the string, matching encode.
                return new OpenRankExamResultPayload(
                    buf.readBoolean(),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf)
                );
            }

            @Override
            public void encode(ByteBuf buf, OpenRankExamResultPayload payload) {
                buf.writeBoolean(payload.bestanden());
                // A fehler value from 0 to 127 takes one byte on the wire.
                ByteBufCodecs.VAR_INT.encode(buf, payload.fehler());
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.neuerRang());
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
