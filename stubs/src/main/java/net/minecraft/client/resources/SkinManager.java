// Stand-in for the host (Minecraft's client), not served here: looks up skins. Nothing is
// downloaded here, so a profile gets the default skin for its UUID.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;

public class SkinManager {
    public PlayerSkin getInsecureSkin(GameProfile profile) {
        return DefaultPlayerSkin.get(profile.getId());
    }
}
