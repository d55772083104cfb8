/*
 * Wraps one string, questName, under the id gilde:quest_auswahl. The codec writes it as a VarInt
 * byte length followed by the UTF-8 bytes, and that is the packet's whole content.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record QuestAuswahlPayload(String questName) implements CustomPacketPayload {
    public static final Type<QuestAuswahlPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "quest_auswahl"));

    public static final StreamCodec<ByteBuf, QuestAuswahlPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public QuestAuswahlPayload decode(ByteBuf buf) {
                // STRING_UTF8 caps strings at 32767 characters, so encoding a longer questName
                // throws instead of truncating, and decode rejects one that is too long.
                return new QuestAuswahlPayload(ByteBufCodecs.STRING_UTF8.decode(buf));
            }

            @Override
            public void encode(ByteBuf buf, QuestAuswahlPayload payload) {
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.questName());
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
