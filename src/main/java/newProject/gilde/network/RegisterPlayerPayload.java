/*
 * Sends one boolean, questStarten, as a single byte through a codec typed on
 * RegistryFriendlyByteBuf rather than plain ByteBuf.
 */
package newProject.gilde.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record RegisterPlayerPayload(boolean questStarten) implements CustomPacketPayload {

    public static final Type<RegisterPlayerPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "register_player"));

    /**
     * Unlike the ByteBuf codecs elsewhere in this package, this codec accepts only
     * RegistryFriendlyByteBuf, so it can be used only where that buffer type is supplied.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RegisterPlayerPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public RegisterPlayerPayload decode(RegistryFriendlyByteBuf buf) {
                return new RegisterPlayerPayload(buf.readBoolean());
            }

            @Override
            public void encode(RegistryFriendlyByteBuf buf, RegisterPlayerPayload payload) {
                // One byte is the entire encoding: 1 for true and 0 for false.
                buf.writeBoolean(payload.questStarten());
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
