// Stand-in for the host (Minecraft's client), not served here: the built-in skins, one picked by
// the player's UUID.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public final class DefaultPlayerSkin {
    private static final String[] NAMES = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};

    private DefaultPlayerSkin() {}

    public static PlayerSkin get(UUID uuid) {
        int index = Math.floorMod(uuid.hashCode(), NAMES.length * 2);
        String model = index < NAMES.length ? "slim" : "wide";
        return new PlayerSkin(ResourceLocation.withDefaultNamespace(
                "textures/entity/player/" + model + "/" + NAMES[index % NAMES.length] + ".png"));
    }
}
