// Stand-in for the host (Minecraft), not served here: the size limit for reading NBT; the only
// one the mod asks for is the unlimited one.
package net.minecraft.nbt;

public final class NbtAccounter {
    private NbtAccounter() {}

    public static NbtAccounter unlimitedHeap() {
        return new NbtAccounter();
    }
}
