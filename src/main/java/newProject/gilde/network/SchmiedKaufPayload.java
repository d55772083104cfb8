/*
 * Wraps a single string, angebotId, under the id gilde:schmied_kauf and serializes it as one
 * length-prefixed UTF-8 string.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SchmiedKaufPayload(String angebotId) implements CustomPacketPayload {
    public static final Type<SchmiedKaufPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "schmied_kauf"));

    public static final StreamCodec<ByteBuf, SchmiedKaufPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public SchmiedKaufPayload decode(ByteBuf buf) {
                // Only the id string crosses the wire, and the codec does not check it against any
                // list of offers, so any string up to the length cap decodes.
                return new SchmiedKaufPayload(ByteBufCodecs.STRING_UTF8.decode(buf));
            }

            @Override
            public void encode(ByteBuf buf, SchmiedKaufPayload payload) {
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.angebotId());
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
