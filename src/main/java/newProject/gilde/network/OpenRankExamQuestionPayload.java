/*
 * Bundles one rank exam question as an item id, the question's position, the total count and the
 * answer options. encode writes the three scalar fields, then a VarInt count, then the answer
 * strings. decode mirrors that order and uses the count as anzahl to size its loop. frageNummer
 * and gesamtFragen pass through as written, and no relation between them is enforced.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Carries one rank exam question together with its answer options.
 */
public record OpenRankExamQuestionPayload(String itemId, int frageNummer, int gesamtFragen, List<String> antworten)
        implements CustomPacketPayload {

    public static final Type<OpenRankExamQuestionPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "open_rank_exam_question"));

    public static final StreamCodec<ByteBuf, OpenRankExamQuestionPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public OpenRankExamQuestionPayload decode(ByteBuf buf) {
                String   itemId      = ByteBufCodecs.STRING_UTF8.decode(buf);
                int      frageNummer = ByteBufCodecs.VAR_INT.decode(buf);
                int      gesamtFragen = ByteBufCodecs.VAR_INT.decode(buf);
                // anzahl only sizes the loop and is not stored; after decoding, the list's size
                // carries the same number.
                int      anzahl      = ByteBufCodecs.VAR_INT.decode(buf);
                List<String> antworten = new ArrayList<>();
                for (int i = 0; i < anzahl; i++) {
                    antworten.add(ByteBufCodecs.STRING_UTF8.decode(buf));
                }
                // The record receives a fresh ArrayList, so the decoded payload holds a mutable
                // list.
                return new OpenRankExamQuestionPayload(itemId, frageNummer, gesamtFragen, antworten);
            }

            @Override
            public void encode(ByteBuf buf, OpenRankExamQuestionPayload payload) {
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.itemId());
                ByteBufCodecs.VAR_INT.encode(buf, payload.frageNummer());
                ByteBufCodecs.VAR_INT.encode(buf, payload.gesamtFragen());
                // The count must be written before the strings, because decode reads it first to
                // know how many strings follow.
                ByteBufCodecs.VAR_INT.encode(buf, payload.antworten().size());
                for (String antwort : payload.antworten()) {
                    ByteBufCodecs.STRING_UTF8.encode(buf, antwort);
                }
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
