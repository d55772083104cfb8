/*
 * Packs two strings and two X/Z coordinate pairs into one payload and serializes them with a
 * hand-written codec. encode writes startGilde, zielGilde, startX, startZ, zielX, zielZ in that
 * order, and decode must read the same sequence. Swapping any two int lines would silently swap
 * coordinates, because all four use the same wire format.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record OpenLieferkarteScreenPayload(String startGilde, String zielGilde, int startX, int startZ, int zielX, int zielZ) implements CustomPacketPayload {
    public static final Type<OpenLieferkarteScreenPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "open_lieferkarte_screen"));

    public static final StreamCodec<ByteBuf, OpenLieferkarteScreenPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public OpenLieferkarteScreenPayload decode(ByteBuf buf) {
                // Java evaluates constructor arguments left to right, so these reads consume the
                // buffer in record-component order, matching encode.
                return new OpenLieferkarteScreenPayload(
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf)
                );
            }

            @Override
            public void encode(ByteBuf buf, OpenLieferkarteScreenPayload payload) {
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.startGilde());
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.zielGilde());
                // Coordinates may be negative: a VarInt of -100 takes five bytes, while 100 takes
                // one.
                ByteBufCodecs.VAR_INT.encode(buf, payload.startX());
                ByteBufCodecs.VAR_INT.encode(buf, payload.startZ());
                ByteBufCodecs.VAR_INT.encode(buf, payload.zielX());
                ByteBufCodecs.VAR_INT.encode(buf, payload.zielZ());
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
