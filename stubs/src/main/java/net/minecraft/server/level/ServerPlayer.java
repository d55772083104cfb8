// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    /** Shown on the console when this is the player the console plays. */
    @Override
    public void sendSystemMessage(Component message) {
        if (server.isClientPlayer(this)) {
            host.Output.line("[chat] " + message.getString());
        }
    }

    /** Moves the player, across dimensions too (PlayerChangedDimensionEvent). */
    public void teleportTo(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = serverLevel();
        setYRot(yRot);
        setXRot(xRot);
        setPos(x, y, z);
        if (from != target) {
            from.removePlayerImmediately(this);
            setLevel(target);
            target.addPlayer(this);
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
        }
    }

    /** After LivingDeathEvent the player respawns at the world spawn (PlayerRespawnEvent). */
    @Override
    protected void onDeath() {
        dead = false;
        deathTime = 0;
        setHealth(getMaxHealth());
        teleportTo(server.overworld(), 0.5, 64, 0.5, 0, 0);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(this));
    }
}
