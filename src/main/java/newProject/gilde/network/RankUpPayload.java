/*
 * Declares an empty payload: it has no fields, so the arrival of the packet is the whole message.
 */
package newProject.gilde.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record RankUpPayload() implements CustomPacketPayload {
    public static final Type<RankUpPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "rank_up"));

    /**
     * StreamCodec.unit writes no bytes and decodes to this one shared instance; its type parameter
     * ties it to RegistryFriendlyByteBuf.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RankUpPayload> STREAM_CODEC =
        StreamCodec.unit(new RankUpPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
