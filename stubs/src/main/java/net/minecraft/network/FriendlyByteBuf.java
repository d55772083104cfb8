// Stand-in for the host (Minecraft), not served here: the game's packet buffer, a view on a
// netty ByteBuf (shared content, own reader and writer index), so every ByteBuf method works.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
