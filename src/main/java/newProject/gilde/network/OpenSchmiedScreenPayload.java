/*
 * Carries two strings and an integer balance, serialized in record order by a hand-written codec.
 * gildenName and rang use the same wire format, so reordering those two lines in only one of
 * encode or decode would swap them without any error.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record OpenSchmiedScreenPayload(String gildenName, String rang, int coins) implements CustomPacketPayload {
    public static final Type<OpenSchmiedScreenPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "open_schmied_screen"));

    public static final StreamCodec<ByteBuf, OpenSchmiedScreenPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public OpenSchmiedScreenPayload decode(ByteBuf buf) {
                // The two string reads map to gildenName and then rang purely by argument order.
                return new OpenSchmiedScreenPayload(
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf)
                );
            }

            @Override
            public void encode(ByteBuf buf, OpenSchmiedScreenPayload payload) {
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.gildenName());
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.rang());
                // coins is a VarInt, so a balance of 1000 takes two bytes.
                ByteBufCodecs.VAR_INT.encode(buf, payload.coins());
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
