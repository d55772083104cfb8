// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final DimensionDataStorage dataStorage;
    private final StructureManager structureManager = new StructureManager();
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path dataFolder) {
        super(server, dimension);
        this.dataStorage = new DimensionDataStorage(dataFolder, server.registryAccess());
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    public StructureManager structureManager() {
        return structureManager;
    }

    public List<ServerPlayer> players() {
        return List.copyOf(players);
    }

    public void addPlayer(ServerPlayer player) {
        players.add(player);
        super.addFreshEntity(player);
    }

    public void removePlayerImmediately(ServerPlayer player) {
        players.remove(player);
        removeEntity(player);
    }

    /** Not drawn. */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        // Returns the requested count, unlike Minecraft, which returns how many players the
        // particles were sent to.
        return count;
    }

    /** Players first (with pick-up of items within 1.5 blocks), then the rest of the world. */
    public void tick() {
        for (ServerPlayer player : List.copyOf(players)) {
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
            player.tick();
            // Pick-up here ignores the item's pick-up delay and grows the box 1.5 on every axis,
            // unlike Minecraft, which grows it 1 sideways and 0.5 up and down.
            for (ItemEntity item : getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(1.5))) {
                player.getInventory().add(item.getItem());
                if (item.getItem().isEmpty()) {
                    item.discard();
                }
            }
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
        tickWorld();
    }
}
