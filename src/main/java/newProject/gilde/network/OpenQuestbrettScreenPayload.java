/*
 * Sends a rank string plus a variable-length list of quest strings as one payload. The list is
 * framed as a VarInt count followed by that many length-prefixed strings, so decode knows where
 * the list ends without a terminator.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record OpenQuestbrettScreenPayload(String rang, List<String> quests) implements CustomPacketPayload {
    public static final Type<OpenQuestbrettScreenPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "open_questbrett_screen"));

    public static final StreamCodec<ByteBuf, OpenQuestbrettScreenPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public OpenQuestbrettScreenPayload decode(ByteBuf buf) {
                String rang = ByteBufCodecs.STRING_UTF8.decode(buf);
                // The count comes from the wire. A count of 0 gives an empty list, and a negative
                // count also gives an empty list because the loop never runs.
                int anzahl = ByteBufCodecs.VAR_INT.decode(buf);
                List<String> quests = new ArrayList<>();
                for (int i = 0; i < anzahl; i++) {
                    quests.add(ByteBufCodecs.STRING_UTF8.decode(buf));
                }
                return new OpenQuestbrettScreenPayload(rang, quests);
            }

            @Override
            public void encode(ByteBuf buf, OpenQuestbrettScreenPayload payload) {
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.rang());
                // For rang "A" and quests ["x", "y"], the bytes are 1, 'A', 2, 1, 'x', 1, 'y'.
                ByteBufCodecs.VAR_INT.encode(buf, payload.quests().size());
                for (String quest : payload.quests()) {
                    ByteBufCodecs.STRING_UTF8.encode(buf, quest);
                }
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
