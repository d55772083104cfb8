// Stand-in for the host (NeoForge), not served here: written from the mod's calls.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /** Single player: the physical client, with the integrated server in the same JVM. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {}
}
