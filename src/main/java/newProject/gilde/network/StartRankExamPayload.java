/*
 * An empty payload that asks the server to start a rank exam and carries no data. Its unit codec
 * writes no bytes and decodes to the single instance built here.
 */
package newProject.gilde.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

// Payload zum Starten der Rangprüfung
public record StartRankExamPayload() implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<StartRankExamPayload> TYPE =
        new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("gilde", "start_rank_exam")
        );

    /**
     * StreamCodec.unit always decodes to this one instance, since the record has no fields that
     * could differ.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, StartRankExamPayload> STREAM_CODEC =
        StreamCodec.unit(new StartRankExamPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
