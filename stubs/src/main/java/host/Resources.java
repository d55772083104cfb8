// Stand-in for the host (Minecraft with NeoForge), not served here: looks up the mod's datapack
// and asset files on the classpath; the `minecraft` namespace is the host's and always present.
package host;

import net.minecraft.resources.ResourceLocation;

public final class Resources {
    private Resources() {}

    /** A texture or other asset, `assets/<ns>/<path>`. */
    public static boolean asset(ResourceLocation id) {
        return id.getNamespace().equals("minecraft")
                || Resources.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + id.getPath()) != null;
    }

    /** A datapack entry, `data/<ns>/<folder>/<path>.json`. */
    public static boolean data(String folder, ResourceLocation id) {
        return Resources.class.getClassLoader()
                .getResource("data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json") != null;
    }
}
