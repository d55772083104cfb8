/*
 * Carries everything the main guild screen shows, from server to client. The hand-written
 * StreamCodec writes the seventeen components in declaration order and reads them back in the same
 * order, using raw single-byte booleans, VarInts, length-prefixed UTF-8 strings and count-prefixed
 * lists. ClientPayloadHandler turns a decoded instance into a GildenScreen.
 */
package newProject.gilde.network;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * The three aktiveQuest lists are meant to line up by index, but each is encoded on its own with
 * its own count, so nothing here forces equal lengths.
 */
public record OpenGildenScreenPayload(
        boolean registriert,
        boolean questabgeschlossen,
        boolean direktZuQuests,
        String direkteQuest,
        String rang,
        int punkte,
        String quest,
        int fortschritt,
        int benoetigt,
        int belohnung,
        int itemFortschritt,
        String questTyp,
        List<String> questZettel,
        String gildenName,
        List<String> aktiveQuestNamen,
        List<Integer> aktiveQuestFortschritte,
        List<Boolean> aktiveQuestFertig
) implements CustomPacketPayload {

    public static final Type<OpenGildenScreenPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("gilde", "open_gilden_screen"));

    /**
     * No field tags are written, so encode and decode must keep exactly the same sequence; adding
     * or moving a component means changing both methods together.
     */
    public static final StreamCodec<ByteBuf, OpenGildenScreenPayload> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public OpenGildenScreenPayload decode(ByteBuf buf) {
            // Java evaluates constructor arguments left to right, so the reads happen in the order
            // the record components are declared.
            return new OpenGildenScreenPayload(
                    buf.readBoolean(),
                    buf.readBoolean(),
                    buf.readBoolean(),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()).decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()).decode(buf),
                    ByteBufCodecs.VAR_INT.apply(ByteBufCodecs.list()).decode(buf),
                    ByteBufCodecs.BOOL.apply(ByteBufCodecs.list()).decode(buf)
            );
        }

        @Override
        public void encode(ByteBuf buf, OpenGildenScreenPayload payload) {
            // Booleans are written as raw single bytes, matching readBoolean in decode.
            buf.writeBoolean(payload.registriert());
            buf.writeBoolean(payload.questabgeschlossen());
            buf.writeBoolean(payload.direktZuQuests());
            // STRING_UTF8 writes a VarInt byte length and then the UTF-8 bytes, with a limit of
            // 32767 characters per string.
            ByteBufCodecs.STRING_UTF8.encode(buf, payload.direkteQuest());
            ByteBufCodecs.STRING_UTF8.encode(buf, payload.rang());
            ByteBufCodecs.VAR_INT.encode(buf, payload.punkte());
            ByteBufCodecs.STRING_UTF8.encode(buf, payload.quest());
            ByteBufCodecs.VAR_INT.encode(buf, payload.fortschritt());
            ByteBufCodecs.VAR_INT.encode(buf, payload.benoetigt());
            ByteBufCodecs.VAR_INT.encode(buf, payload.belohnung());
            ByteBufCodecs.VAR_INT.encode(buf, payload.itemFortschritt);
            ByteBufCodecs.STRING_UTF8.encode(buf, payload.questTyp());
            // The list codec writes the element count first, so an empty list costs one byte.
            ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()).encode(buf, payload.questZettel());
            ByteBufCodecs.STRING_UTF8.encode(buf, payload.gildenName());
            ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()).encode(buf, payload.aktiveQuestNamen());
            ByteBufCodecs.VAR_INT.apply(ByteBufCodecs.list()).encode(buf, payload.aktiveQuestFortschritte());
            // Written last to match the final readBOOL list in decode; appending a component after
            // it is the one change that keeps earlier offsets unchanged.
            ByteBufCodecs.BOOL.apply(ByteBufCodecs.list()).encode(buf, payload.aktiveQuestFertig());
        }
    };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
