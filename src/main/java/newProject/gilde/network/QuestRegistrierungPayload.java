/*
 * Pairs a quest name with the flag wechselBestaetigt and serializes them as a string followed by
 * one boolean byte. Because of the flag, the same quest name can arrive in two forms that the
 * receiver can tell apart.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record QuestRegistrierungPayload(String questName, boolean wechselBestaetigt) implements CustomPacketPayload {
    public static final Type<QuestRegistrierungPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "quest_registrierung"));

    public static final StreamCodec<ByteBuf, QuestRegistrierungPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public QuestRegistrierungPayload decode(ByteBuf buf) {
                // The string must be read before the boolean, and left-to-right argument
                // evaluation guarantees this order.
                return new QuestRegistrierungPayload(
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    buf.readBoolean()
                );
            }

            @Override
            public void encode(ByteBuf buf, QuestRegistrierungPayload payload) {
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.questName());
                // The flag is written last, so it takes exactly one byte after the string's length
                // prefix and bytes.
                buf.writeBoolean(payload.wechselBestaetigt());
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
