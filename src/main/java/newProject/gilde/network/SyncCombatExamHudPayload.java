/*
 * Carries the combat exam HUD state: whether the HUD is shown, plus the current wave and the
 * maximum number of waves. The hand-written codec writes a boolean and then two VarInts, and
 * decode reads them back in the same order.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncCombatExamHudPayload(boolean anzeigen, int welle, int maxWellen) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SyncCombatExamHudPayload> TYPE =
        new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("gilde", "sync_combat_exam_hud")
        );

    public static final StreamCodec<ByteBuf, SyncCombatExamHudPayload> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public SyncCombatExamHudPayload decode(ByteBuf buffer) {
            // Java evaluates constructor arguments from left to right, so the flag, the wave and
            // the maximum are read in the order encode wrote them.
            return new SyncCombatExamHudPayload(
                buffer.readBoolean(),
                ByteBufCodecs.VAR_INT.decode(buffer),
                ByteBufCodecs.VAR_INT.decode(buffer)
            );
        }

        @Override
        public void encode(ByteBuf buffer, SyncCombatExamHudPayload payload) {
            // The field order here must stay the same as in decode, or the wave and maximum values
            // would be swapped or misread.
            buffer.writeBoolean(payload.anzeigen());
            ByteBufCodecs.VAR_INT.encode(buffer, payload.welle());
            ByteBufCodecs.VAR_INT.encode(buffer, payload.maxWellen());
        }
    };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
