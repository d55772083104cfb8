/*
 * Client-to-server request naming a dungeon floor to enter; NetworkHandler registers it on both
 * sides so the client can encode it and the server can decode it and pass it to its handler.
 */
package newProject.gilde.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record EnterDungeonFloorPayload(int floor) implements CustomPacketPayload {

    public static final Type<EnterDungeonFloorPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "enter_dungeon_floor"));

    /**
     * Writes the floor as a fixed four-byte int rather than a VarInt, so decode must use readInt
     * to stay aligned; negative values pass through unchanged.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EnterDungeonFloorPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, p) -> buf.writeInt(p.floor),
                    buf -> new EnterDungeonFloorPayload(buf.readInt())
            );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
