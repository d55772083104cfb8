// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * The integrated server: the overworld, and each other dimension whose datapack file
 * data/NS/dimension/PATH.json exists, made when first asked for.
 */
public class MinecraftServer {
    private final Path worldFolder;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Registry<Structure> structures = new MappedRegistry<>(Registries.STRUCTURE,
            id -> host.Resources.data("worldgen/structure", id) ? new Structure(id) : null);
    private final RegistryAccess registryAccess = new RegistryAccess() {
        @Override
        @SuppressWarnings("unchecked")
        public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
            if (key.equals(Registries.STRUCTURE)) {
                return (Registry<E>) structures;
            }
            for (Registry<?> registry : BuiltInRegistries.ALL) {
                if (registry.key().equals(key)) {
                    return (Registry<E>) registry;
                }
            }
            throw new IllegalStateException("Missing registry: " + key);
        }
    };
    private ServerPlayer clientPlayer;

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, worldFolder.resolve("data")));
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        ServerLevel level = levels.get(key);
        if (level == null && host.Resources.data("dimension", key.location())) {
            Path folder = worldFolder.resolve("dimensions").resolve(key.location().getNamespace())
                    .resolve(key.location().getPath()).resolve("data");
            level = new ServerLevel(this, key, folder);
            levels.put(key, level);
        }
        return level;
    }

    public Iterable<ServerLevel> getAllLevels() {
        return List.copyOf(levels.values());
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    /** The player whose client the console plays. */
    public boolean isClientPlayer(ServerPlayer player) {
        return player == clientPlayer;
    }

    public void setClientPlayer(ServerPlayer player) {
        this.clientPlayer = player;
    }

    public ServerPlayer getClientPlayer() {
        return clientPlayer;
    }

    public void tick() {
        for (ServerLevel level : getAllLevels()) {
            // Only the levels tick, unlike Minecraft's server tick, which also handles connections
            // and a periodic autosave; nothing here saves unless saveAll is called.
            level.tick();
        }
    }

    /** The levels' saved data, and each player's inventory under playerdata/UUID.dat. */
    public void saveAll() {
        for (ServerLevel level : getAllLevels()) {
            level.getDataStorage().save();
        }
        try {
            Files.createDirectories(worldFolder.resolve("playerdata"));
            for (ServerPlayer player : players) {
                CompoundTag root = new CompoundTag();
                // Only the inventory goes into the player file, unlike Minecraft, which writes the
                // whole player there (position, health, dimension and more).
                root.put("Inventory", player.getInventory().save(new ListTag()));
                NbtIo.writeCompressed(root, playerFile(player));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Puts back the inventory saved for this player in the world folder, if there is one. */
    public void loadPlayer(ServerPlayer player) {
        Path file = playerFile(player);
        if (Files.exists(file)) {
            try {
                // Only the inventory comes back; position, health and dimension are not restored,
                // unlike Minecraft.
                player.getInventory().load(NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap())
                        .getList("Inventory", Tag.TAG_COMPOUND));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private Path playerFile(ServerPlayer player) {
        return worldFolder.resolve("playerdata").resolve(player.getUUID() + ".dat");
    }
}
