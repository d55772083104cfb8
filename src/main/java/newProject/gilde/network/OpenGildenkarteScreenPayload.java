/*
 * Carries the seven text fields of a guild card view from server to client. The codec writes them
 * as length-prefixed UTF-8 strings in declaration order and reads them back in that order, and
 * ClientPayloadHandler uses them to build a GildenkarteScreen.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record OpenGildenkarteScreenPayload(
        String titel,
        String spielerName,
        String besitzerUUID,
        String rang,
        String reputation,
        String party,
        String gilde
) implements CustomPacketPayload {

    public static final Type<OpenGildenkarteScreenPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "open_gildenkarte_screen"));

    public static final StreamCodec<ByteBuf, OpenGildenkarteScreenPayload> STREAM_CODEC = new StreamCodec<>() {
        public OpenGildenkarteScreenPayload decode(ByteBuf buf) {
            // All seven components share one type, so swapping two reads here still compiles but
            // silently mixes up fields; the order must mirror encode below.
            return new OpenGildenkarteScreenPayload(
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf)
            );
        }

        public void encode(ByteBuf buf, OpenGildenkarteScreenPayload payload) {
            ByteBufCodecs.STRING_UTF8.encode(buf, payload.titel());
            ByteBufCodecs.STRING_UTF8.encode(buf, payload.spielerName());
            // The owner UUID travels as text, so any value, including one that is not a valid
            // UUID, is passed through as it is.
            ByteBufCodecs.STRING_UTF8.encode(buf, payload.besitzerUUID());
            ByteBufCodecs.STRING_UTF8.encode(buf, payload.rang());
            ByteBufCodecs.STRING_UTF8.encode(buf, payload.reputation());
            ByteBufCodecs.STRING_UTF8.encode(buf, payload.party());
            ByteBufCodecs.STRING_UTF8.encode(buf, payload.gilde());
        }
    };

    /**
     * Returns the shared TYPE constant, which is the key NetworkHandler registered this payload's
     * codec and handler under.
     */
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
