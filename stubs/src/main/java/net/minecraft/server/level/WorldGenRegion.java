// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.server.level;

/** The part of a level that world generation writes to. */
public class WorldGenRegion {
    private final ServerLevel level;

    public WorldGenRegion(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel getLevel() {
        return level;
    }
}
