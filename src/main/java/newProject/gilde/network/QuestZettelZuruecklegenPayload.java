/*
 * Wraps one string, questName, under the id gilde:questzettel_zuruecklegen. Its wire format is the
 * same as QuestAuswahlPayload's, a single length-prefixed UTF-8 string, so only the TYPE id tells
 * the two packets apart.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record QuestZettelZuruecklegenPayload(String questName) implements CustomPacketPayload {
    /**
     * The path must stay unique among the gilde payload ids, because the id is what routes the
     * bytes to this codec rather than to the one with the same format.
     */
    public static final Type<QuestZettelZuruecklegenPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "questzettel_zuruecklegen"));

    public static final StreamCodec<ByteBuf, QuestZettelZuruecklegenPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public QuestZettelZuruecklegenPayload decode(ByteBuf buf) {
                // The buffer holds only this one string, with no count or flag after it.
                return new QuestZettelZuruecklegenPayload(ByteBufCodecs.STRING_UTF8.decode(buf));
            }

            @Override
            public void encode(ByteBuf buf, QuestZettelZuruecklegenPayload payload) {
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.questName());
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
