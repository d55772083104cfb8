// Stand-in for the host (Minecraft), not served here: the basic codecs on netty buffers
// (VarInts, UTF-8 strings, booleans, lists).
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ByteBufCodecs {
    private static final int MAX_STRING_LENGTH = 32767;

    private ByteBufCodecs() {}

    /** 7 bits a byte, low bits first, high bit set while more follow; at most 5 bytes. */
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(
            ByteBufCodecs::writeVarInt, ByteBufCodecs::readVarInt);

    /** One byte, 1 or 0. */
    public static final StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(
            ByteBuf::writeBoolean, ByteBuf::readBoolean);

    /** VarInt byte length, then the UTF-8 bytes; at most 32767 characters. */
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of(
            (buf, text) -> {
                if (text.length() > MAX_STRING_LENGTH) {
                    // Thrown as IllegalArgumentException, where Minecraft throws netty's
                    // EncoderException; Minecraft also refuses text whose UTF-8 form is longer
                    // than three bytes per allowed character, a check this stub does not make.
                    throw new IllegalArgumentException("String too big (was " + text.length()
                            + " characters, max " + MAX_STRING_LENGTH + ")");
                }
                byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                writeVarInt(buf, bytes.length);
                buf.writeBytes(bytes);
            },
            buf -> {
                int length = readVarInt(buf);
                if (length < 0 || length > MAX_STRING_LENGTH * 3) {
                    // These read failures throw IllegalStateException, where Minecraft throws
                    // netty's DecoderException.
                    throw new IllegalStateException("The received encoded string buffer length is not allowed: " + length);
                }
                if (length > buf.readableBytes()) {
                    throw new IllegalStateException("Not enough bytes in buffer, expected " + length
                            + ", but got " + buf.readableBytes());
                }
                String text = buf.toString(buf.readerIndex(), length, StandardCharsets.UTF_8);
                buf.skipBytes(length);
                if (text.length() > MAX_STRING_LENGTH) {
                    throw new IllegalStateException("The received string is longer than allowed: " + text.length());
                }
                return text;
            });

    /** VarInt element count, then the elements. */
    public static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return element -> StreamCodec.of(
                (buf, list) -> {
                    writeVarInt(buf, list.size());
                    for (V value : list) element.encode(buf, value);
                },
                buf -> {
                    int size = readVarInt(buf);
                    if (size < 0) throw new IllegalStateException("Negative list size " + size);
                    List<V> list = new ArrayList<>(Math.min(size, 65536));
                    for (int i = 0; i < size; i++) list.add(element.decode(buf));
                    return list;
                });
    }

    private static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    private static int readVarInt(ByteBuf buf) {
        int value = 0;
        for (int i = 0; i < 5; i++) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << (7 * i);
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("VarInt too big");
    }
}
