/*
 * Pairs a single answer string with the id gilde:rank_exam_answer and a codec that writes it as
 * one length-prefixed UTF-8 string.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Carries the answer the player chose for a rank exam question.
 */
public record RankExamAnswerPayload(String antwort) implements CustomPacketPayload {

    /**
     * type() returns this constant so the network layer can find the matching codec, which is why
     * the id must not collide with another payload in the gilde namespace.
     */
    public static final Type<RankExamAnswerPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "rank_exam_answer"));

    public static final StreamCodec<ByteBuf, RankExamAnswerPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public RankExamAnswerPayload decode(ByteBuf buf) {
                // The answer is sent as text, not as an index into the antworten list of
                // OpenRankExamQuestionPayload.
                return new RankExamAnswerPayload(ByteBufCodecs.STRING_UTF8.decode(buf));
            }

            @Override
            public void encode(ByteBuf buf, RankExamAnswerPayload payload) {
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.antwort());
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
