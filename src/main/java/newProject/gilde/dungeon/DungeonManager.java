/*
 * Moves a player into dungeon floor 1 and back. Entering saves the player's dimension id, position
 * and facing in their guild data, searches the column at x 0, z 0 of the dungeon level for a
 * standing spot, has the start area built there and teleports the player onto it. Leaving reads
 * the saved point back, teleports there and then clears it. Both paths stop with a chat message
 * when a level is missing.
 */
package newProject.gilde.dungeon;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import newProject.gilde.Main;
import newProject.gilde.quests.GildenDatenManager;
import newProject.gilde.spieler.SpielerDaten;

public class DungeonManager {
    private static final Map<UUID, RueckkehrPunkt> RUECKKEHR_PUNKTE = new HashMap<>();

    private record RueckkehrPunkt(
            ServerLevel level,
            double x,
            double y,
            double z,
            float yRot,
            float xRot
    ) {
    }

    public static void betreteEbene1(ServerPlayer player) {
        // Null when the server holds no level under that key; the player is then told and nothing
        // is saved.
        ServerLevel dungeonLevel = player.serverLevel().getServer().getLevel(DungeonDimension.FLOOR_1);

        if (dungeonLevel == null) {
            player.sendSystemMessage(Component.literal("[Guild Master] Dungeon floor 1 is not available."));
            return;
        }

        SpielerDaten daten = GildenDatenManager.get(player);

        // Saved before the teleport, with the dimension as its id string, which verlasseDungeon
        // parses back into a key.
        daten.setDungeonRueckkehr(
                player.serverLevel().dimension().location().toString(),
                player.getX(),
                player.getY(),
                player.getZ(),
                player.getYRot(),
                player.getXRot()
        );

        BlockPos ziel = findeSicherenSpawn(dungeonLevel, 0, 0);

        // The builder's marker sits four below this spot, so it skips building only when the
        // search finds the same height again.
        DungeonFloor1Builder.baueStartplatz(dungeonLevel, ziel);

        // Adding 0.5 puts the player in the middle of the block in x and z.
        player.teleportTo(
                dungeonLevel,
                ziel.getX() + 0.5,
                ziel.getY(),
                ziel.getZ() + 0.5,
                player.getYRot(),
                player.getXRot()
        );

        player.sendSystemMessage(Component.literal("[Guild Master] Welcome to Floor 1."));
    }

    public static void verlasseDungeon(ServerPlayer player) {
        SpielerDaten daten = GildenDatenManager.get(player);

        if (!daten.hatDungeonRueckkehr()) {
            player.sendSystemMessage(Component.literal("[Dungeon] I do not know where to return you."));
            return;
        }

        // ResourceLocation.parse throws on a malformed id.
        ResourceKey<Level> zielDimension = ResourceKey.create(
                Registries.DIMENSION,
                ResourceLocation.parse(daten.getDungeonRueckkehrDimension())
        );

        ServerLevel zielLevel = player.getServer().getLevel(zielDimension);

        if (zielLevel == null) {
            player.sendSystemMessage(Component.literal("[Dungeon] Your return dimension is not available."));
            return;
        }

        player.teleportTo(
                zielLevel,
                daten.getDungeonRueckkehrX(),
                daten.getDungeonRueckkehrY(),
                daten.getDungeonRueckkehrZ(),
                daten.getDungeonRueckkehrYRot(),
                daten.getDungeonRueckkehrXRot()
        );

        // Cleared only after the teleport; the early returns above leave the saved point in place
        // for another try.
        daten.entferneDungeonRueckkehr();

        player.sendSystemMessage(Component.literal("[Dungeon] You returned safely."));
    }

    private static BlockPos findeSicherenSpawn(ServerLevel level, int startX, int startZ) {
        // Loads the chunk holding the column; shifting by 4 turns block coordinates into chunk
        // coordinates, so 0 gives chunk 0.
        level.getChunk(startX >> 4, startZ >> 4);

        // Scans down from two below the build limit and returns the first y whose lower block is
        // not air, not bedrock and holds no fluid, with air at feet and head; the lowest feet
        // height tried is two above the minimum build height.
        for (int y = level.getMaxBuildHeight() - 2; y > level.getMinBuildHeight() + 1; y--) {
            BlockPos boden = new BlockPos(startX, y - 1, startZ);
            BlockPos fuss = new BlockPos(startX, y, startZ);
            BlockPos kopf = new BlockPos(startX, y + 1, startZ);

            if (level.getBlockState(boden).is(Blocks.BEDROCK)) {
                continue;
            }

            if (level.getBlockState(boden).isAir()) {
                continue;
            }

            if (!level.getFluidState(boden).isEmpty()) {
                continue;
            }

            if (!level.getBlockState(fuss).isAir()) {
                continue;
            }

            if (!level.getBlockState(kopf).isAir()) {
                continue;
            }

            return fuss;
        }

        // Fallback when no y qualifies: height 100, returned without any check of the blocks
        // there.
        return new BlockPos(startX, 100, startZ);
    }

    private static void platziereRueckkehrBlockWennFehlt(ServerLevel level, BlockPos spielerSpawn) {
        BlockPos blockPos = spielerSpawn.offset(2, 0, 0);

        if (level.getBlockState(blockPos).is(Main.DUNGEON_RETURN_BLOCK.get())) {
            return;
        }

        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                BlockPos pos = spielerSpawn.offset(x, -1, z);

                if (level.getBlockState(pos).isAir() || level.getBlockState(pos).canBeReplaced()) {
                    level.setBlock(pos, Blocks.STONE_BRICKS.defaultBlockState(), 3);
                }
            }
        }

        for (int y = 0; y <= 2; y++) {
            level.setBlock(spielerSpawn.offset(0, y, 0), Blocks.AIR.defaultBlockState(), 3);
            level.setBlock(blockPos.offset(0, y, 0), Blocks.AIR.defaultBlockState(), 3);
        }

        level.setBlock(blockPos, Main.DUNGEON_RETURN_BLOCK.get().defaultBlockState(), 3);
    }
}
