/*
 * Carries the quest HUD state: a visibility flag and four lists for quest names, progress values,
 * required amounts and finished flags. The hand-written codec writes the flag and then each list
 * in a fixed order, and decode reads them back in that same order.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

// Payload für das aktive Quest HUD
public record SyncQuestHudPayload(
    boolean anzeigen,
    List<String> questNamen,
    List<Integer> fortschritte,
    List<Integer> benoetigt,
    List<Boolean> fertig
) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SyncQuestHudPayload> TYPE =
        new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("gilde", "sync_quest_hud")
        );

    /**
     * Each list goes through ByteBufCodecs.list(), which writes a VarInt length followed by its
     * elements. The four lists are sized separately, so the codec itself does not require them to
     * have the same length.
     */
    public static final StreamCodec<ByteBuf, SyncQuestHudPayload> STREAM_CODEC =
        new StreamCodec<>() {
            @Override
            public SyncQuestHudPayload decode(ByteBuf buffer) {
                // The arguments are decoded from left to right, matching the order in which encode
                // wrote the flag and the four lists.
                return new SyncQuestHudPayload(
                    buffer.readBoolean(),
                    ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()).decode(buffer),
                    ByteBufCodecs.VAR_INT.apply(ByteBufCodecs.list()).decode(buffer),
                    ByteBufCodecs.VAR_INT.apply(ByteBufCodecs.list()).decode(buffer),
                    ByteBufCodecs.BOOL.apply(ByteBufCodecs.list()).decode(buffer)
                );
            }

            @Override
            public void encode(ByteBuf buffer, SyncQuestHudPayload payload) {
                // Changing the order of these writes without changing decode would make the client
                // read the wrong lists.
                buffer.writeBoolean(payload.anzeigen());
                ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()).encode(buffer, payload.questNamen());
                ByteBufCodecs.VAR_INT.apply(ByteBufCodecs.list()).encode(buffer, payload.fortschritte());
                ByteBufCodecs.VAR_INT.apply(ByteBufCodecs.list()).encode(buffer, payload.benoetigt());
                ByteBufCodecs.BOOL.apply(ByteBufCodecs.list()).encode(buffer, payload.fertig());
            }
        };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
