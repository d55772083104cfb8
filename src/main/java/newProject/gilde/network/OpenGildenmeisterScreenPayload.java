/*
 * Defines a five-field payload and a hand-written codec that turns it into bytes and back. encode
 * writes rang, punkte, naechsterRang, kannAufsteigen and gildenName in that order, and decode
 * reads them in exactly the same order, so both methods must change together or every later field
 * is misread. TYPE gives the payload its channel id, and type() returns it to the network layer.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record OpenGildenmeisterScreenPayload(String rang, int punkte, String naechsterRang, boolean kannAufsteigen, String gildenName) implements CustomPacketPayload {
    public static final Type<OpenGildenmeisterScreenPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "open_gildenmeister_screen"));

    public static final StreamCodec<ByteBuf, OpenGildenmeisterScreenPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public OpenGildenmeisterScreenPayload decode(ByteBuf buf) {
                String rang = ByteBufCodecs.STRING_UTF8.decode(buf);
                // punkte is a VarInt: 0 to 127 takes one byte, 300 takes two, and any negative
                // value takes five.
                int punkte = ByteBufCodecs.VAR_INT.decode(buf);
                String naechsterRang = ByteBufCodecs.STRING_UTF8.decode(buf);
                // The boolean is one raw byte with no length prefix, and readBoolean treats any
                // nonzero byte as true.
                boolean kannAufsteigen = buf.readBoolean();
                String gildenName = ByteBufCodecs.STRING_UTF8.decode(buf);
                return new OpenGildenmeisterScreenPayload(rang, punkte, naechsterRang, kannAufsteigen, gildenName);
            }

            @Override
            public void encode(ByteBuf buf, OpenGildenmeisterScreenPayload payload) {
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.rang());
                ByteBufCodecs.VAR_INT.encode(buf, payload.punkte());
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.naechsterRang());
                buf.writeBoolean(payload.kannAufsteigen());
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.gildenName());
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
