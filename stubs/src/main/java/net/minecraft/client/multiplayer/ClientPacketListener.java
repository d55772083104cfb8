// Stand-in for the host (Minecraft's client), not served here: the client's connection, here only
// its list of online players (the tab list).
package net.minecraft.client.multiplayer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> players = new LinkedHashMap<>();

    /** Null when no such player is online. */
    public PlayerInfo getPlayerInfo(UUID uuid) {
        return players.get(uuid);
    }

    /** Called by the host when a player joins. */
    public void addPlayer(GameProfile profile) {
        players.putIfAbsent(profile.getId(), new PlayerInfo(profile));
    }
}
