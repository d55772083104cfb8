/*
 * Builds the start area of dungeon floor 1 from blocks placed at offsets around a given spawn. The
 * pieces are a terraced hill, a meadow with flowers and three tree groups, a round platform
 * holding the return block, a path and a stepped descent toward +z, fixed decorations, and a small
 * ruin 28 blocks toward +z. Every block goes through one helper with flag 3, and each step
 * overwrites what earlier ones placed where they overlap, so the call order in baueStartplatz
 * shapes the result. A lodestone four blocks under the spawn is written last and checked first, so
 * repeated calls with the same spawn build only once.
 */
package newProject.gilde.dungeon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import newProject.gilde.Main;

public class DungeonFloor1Builder {
    /**
     * The marker is set only after every step has returned, so a build interrupted by an exception
     * is done again on the next call; a spawn at another height puts the marker elsewhere and
     * builds anew.
     */
    public static void baueStartplatz(ServerLevel level, BlockPos spawn) {
        if (istStartplatzGebaut(level, spawn)) {
            return;
        }

        baueStarthuegel(level, spawn);
        baueStartWiese(level, spawn);
        bauePortalPlattform(level, spawn);
        bauePfad(level, spawn);
        baueAbgang(level, spawn);
        baueNaturDeko(level, spawn);
        baueKleineRuine(level, spawn);

        setzeBlock(level, markerPos(spawn), Blocks.LODESTONE.defaultBlockState());
    }

    private static boolean istStartplatzGebaut(ServerLevel level, BlockPos spawn) {
        return level.getBlockState(markerPos(spawn)).is(Blocks.LODESTONE);
    }

    // A lodestone below the spawn marks the start area as already built
    private static BlockPos markerPos(BlockPos spawn) {
        return spawn.offset(0, -4, 0);
    }

    private static void setzeBlock(ServerLevel level, BlockPos pos, BlockState state) {
        // Flag 3 updates neighbouring blocks and sends the change to clients.
        level.setBlock(pos, state, 3);
    }

    private static void bauePortalPlattform(ServerLevel level, BlockPos spawn) {
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                // Disk of radius 4.4 at y-1: beyond 3.2 is a mossy brick rim, inside it moss where
                // x+z is a multiple of 3, else plain bricks; e.g. (4,1) lies about 4.12 out and is
                // rim, while (1,2) sums to 3 and is moss.
                double abstand = Math.sqrt(x * x + z * z);
                if (abstand > 4.4) {
                    continue;
                }

                BlockPos boden = spawn.offset(x, -1, z);

                if (abstand > 3.2) {
                    setzeBlock(level, boden, Blocks.MOSSY_STONE_BRICKS.defaultBlockState());
                } else if ((x + z) % 3 == 0) {
                    setzeBlock(level, boden, Blocks.MOSS_BLOCK.defaultBlockState());
                } else {
                    setzeBlock(level, boden, Blocks.STONE_BRICKS.defaultBlockState());
                }

                setzeBlock(level, spawn.offset(x, 0, z), Blocks.AIR.defaultBlockState());
                setzeBlock(level, spawn.offset(x, 1, z), Blocks.AIR.defaultBlockState());
                setzeBlock(level, spawn.offset(x, 2, z), Blocks.AIR.defaultBlockState());
            }
        }

        // Two blocks toward +x of the spawn, standing on a chiseled base that replaces the disk
        // floor; the manager's return-block helper checks the same offset.
        BlockPos returnBlock = spawn.offset(2, 0, 0);
        setzeBlock(level, returnBlock, Main.DUNGEON_RETURN_BLOCK.get().defaultBlockState());
        setzeBlock(level, returnBlock.offset(0, -1, 0), Blocks.CHISELED_STONE_BRICKS.defaultBlockState());

        // The corners (±3, ±3) lie about 4.24 from the center, inside the cleared disk.
        setzeBlock(level, spawn.offset(-3, 0, -3), Blocks.LANTERN.defaultBlockState());
        setzeBlock(level, spawn.offset(3, 0, -3), Blocks.LANTERN.defaultBlockState());
        setzeBlock(level, spawn.offset(-3, 0, 3), Blocks.LANTERN.defaultBlockState());
        setzeBlock(level, spawn.offset(3, 0, 3), Blocks.LANTERN.defaultBlockState());
    }

    private static void baueStartWiese(ServerLevel level, BlockPos spawn) {
        for (int x = -22; x <= 22; x++) {
            for (int z = -18; z <= 34; z++) {
                // Scaling z by 0.65 stretches the ellipse along z, to about 29.8 blocks against 24
                // in x; the loop bounds then cut the -z side at 18, so the meadow reaches further
                // toward +z, e.g. (0,29) gives about 23.4 and is included.
                double abstand = Math.sqrt(x * x + (z * z * 0.65));
                if (abstand > 24.0) {
                    continue;
                }

                BlockPos boden = spawn.offset(x, -1, z);

                // Moss lies on diagonals where x+z is a multiple of 11; a negative sum such as -11
                // also leaves remainder 0.
                if ((x + z) % 11 == 0) {
                    setzeBlock(level, boden, Blocks.MOSS_BLOCK.defaultBlockState());
                } else {
                    setzeBlock(level, boden, Blocks.GRASS_BLOCK.defaultBlockState());
                }

                // Clearing is skipped within radius 5, where the platform is built next and clears
                // its own headroom.
                if (abstand > 5.0) {
                    for (int y = 0; y <= 10; y++) {
                        setzeBlock(level, spawn.offset(x, y, z), Blocks.AIR.defaultBlockState());
                    }
                }

                // Each plant has its own linear hash of x and z and its own minimum distance from
                // the platform, and a later check replaces an earlier plant on the same block;
                // e.g. (19,0) gives 589, a multiple of 19, so it gets short grass.
                if (abstand > 6.0 && (x * 31 + z * 17) % 19 == 0) {
                    setzeBlock(level, spawn.offset(x, 0, z), Blocks.SHORT_GRASS.defaultBlockState());
                }

                if (abstand > 7.0 && (x * 13 + z * 23) % 47 == 0) {
                    setzeBlock(level, spawn.offset(x, 0, z), Blocks.DANDELION.defaultBlockState());
                }

                if (abstand > 7.0 && (x * 29 + z * 7) % 53 == 0) {
                    setzeBlock(level, spawn.offset(x, 0, z), Blocks.POPPY.defaultBlockState());
                }

                if (abstand > 8.0 && (x * 5 + z * 41) % 61 == 0) {
                    setzeBlock(level, spawn.offset(x, 0, z), Blocks.CORNFLOWER.defaultBlockState());
                }
            }
        }

        // Trees come after the floor loop, whose air clearing up to y10 would otherwise erase
        // them.
        baueKleineBaumgruppe(level, spawn.offset(-15, 0, 12));
        baueKleineBaumgruppe(level, spawn.offset(16, 0, 17));
        baueKleineBaumgruppe(level, spawn.offset(-12, 0, 29));
    }

    private static void baueKleineBaumgruppe(ServerLevel level, BlockPos basis) {
        baueKleinenBaum(level, basis);
        baueKleinenBaum(level, basis.offset(3, 0, 2));
        baueKleinenBaum(level, basis.offset(-3, 0, 3));
    }

    private static void baueKleinenBaum(ServerLevel level, BlockPos basis) {
        for (int y = 0; y <= 3; y++) {
            setzeBlock(level, basis.offset(0, y, 0), Blocks.OAK_LOG.defaultBlockState());
        }

        for (int x = -2; x <= 2; x++) {
            for (int y = 3; y <= 5; y++) {
                for (int z = -2; z <= 2; z++) {
                    // Leaves form a diamond: |x|+|z|, plus one at y5, must stay at most 3, so y3
                    // and y4 reach three out, e.g. (2,1), and y5 only two; the check below keeps
                    // the trunk at y3 and any block already there that is not replaceable.
                    double abstand = Math.abs(x) + Math.abs(z) + Math.max(0, y - 4);
                    if (abstand <= 3.0) {
                        BlockPos pos = basis.offset(x, y, z);
                        if (level.getBlockState(pos).isAir() || level.getBlockState(pos).canBeReplaced()) {
                            setzeBlock(level, pos, Blocks.OAK_LEAVES.defaultBlockState());
                        }
                    }
                }
            }
        }
    }

    /**
     * Path from z 5 to 18, three blocks wide and five from z = 10; it runs before the descent, so
     * the descent's floor, stairs and air replace it where they overlap.
     */
    private static void bauePfad(ServerLevel level, BlockPos spawn) {
        for (int z = 5; z <= 18; z++) {
            int breite = z < 10 ? 1 : 2;

            for (int x = -breite; x <= breite; x++) {
                BlockPos pos = spawn.offset(x, -1, z);

                // Coarse dirt where x+z is a multiple of 4, e.g. (-1,5) or (2,10), else dirt path;
                // the two blocks above are then cleared.
                if ((x + z) % 4 == 0) {
                    setzeBlock(level, pos, Blocks.COARSE_DIRT.defaultBlockState());
                } else {
                    setzeBlock(level, pos, Blocks.DIRT_PATH.defaultBlockState());
                }

                setzeBlock(level, spawn.offset(x, 0, z), Blocks.AIR.defaultBlockState());
                setzeBlock(level, spawn.offset(x, 1, z), Blocks.AIR.defaultBlockState());
            }
        }
    }

    /**
     * Fixed grass tufts and four flowers, all outside the platform disk; (-4,8) and (4,11) sit
     * just beside the descent's edge, and the grass blocks replace whatever floor lies at y-1
     * there.
     */
    private static void baueNaturDeko(ServerLevel level, BlockPos spawn) {
        BlockPos[] gras = {
                spawn.offset(-6, -1, -2),
                spawn.offset(-5, -1, 3),
                spawn.offset(5, -1, -1),
                spawn.offset(6, -1, 4),
                spawn.offset(-4, -1, 8),
                spawn.offset(4, -1, 11)
        };

        for (BlockPos pos : gras) {
            setzeBlock(level, pos, Blocks.GRASS_BLOCK.defaultBlockState());
            setzeBlock(level, pos.above(), Blocks.SHORT_GRASS.defaultBlockState());
        }

        setzeBlock(level, spawn.offset(-5, 0, -4), Blocks.POPPY.defaultBlockState());
        setzeBlock(level, spawn.offset(5, 0, -4), Blocks.DANDELION.defaultBlockState());
        setzeBlock(level, spawn.offset(-6, 0, 5), Blocks.CORNFLOWER.defaultBlockState());
        setzeBlock(level, spawn.offset(6, 0, 6), Blocks.OXEYE_DAISY.defaultBlockState());
    }

    public static void baueKleineRuine(ServerLevel level, BlockPos spawn) {
        // The ruin is centered 28 blocks toward +z; the floor comes first so that the altar's
        // lower block then replaces its center brick.
        BlockPos mitte = spawn.offset(0, 0, 28);

        baueRuinenBoden(level, mitte);

        // Corner pillars at (±4, ±4), about 5.66 out, stand just beyond the 5.4 floor disk; their
        // heights are 4, 3, 2 and 4.
        baueSaeule(level, mitte.offset(-4, 0, -4), 4);
        baueSaeule(level, mitte.offset(4, 0, -4), 3);
        baueSaeule(level, mitte.offset(-4, 0, 4), 2);
        baueSaeule(level, mitte.offset(4, 0, 4), 4);

        baueAltar(level, mitte);

        // Lanterns at (±2,-5) and (0,5) stand about 5.39 and 5 from the center, inside the cleared
        // floor.
        setzeBlock(level, mitte.offset(-2, 0, -5), Blocks.LANTERN.defaultBlockState());
        setzeBlock(level, mitte.offset(2, 0, -5), Blocks.LANTERN.defaultBlockState());
        setzeBlock(level, mitte.offset(0, 0, 5), Blocks.LANTERN.defaultBlockState());
    }

    private static void baueRuinenBoden(ServerLevel level, BlockPos mitte) {
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                double abstand = Math.sqrt(x * x + z * z);
                if (abstand > 5.4) {
                    continue;
                }

                BlockPos pos = mitte.offset(x, -1, z);

                // Cracked where x+z is a multiple of 5, otherwise mossy where x-z is a multiple of
                // 4, else plain; e.g. (2,3) cracks and (3,-1) is mossy.
                if ((x + z) % 5 == 0) {
                    setzeBlock(level, pos, Blocks.CRACKED_STONE_BRICKS.defaultBlockState());
                } else if ((x - z) % 4 == 0) {
                    setzeBlock(level, pos, Blocks.MOSSY_STONE_BRICKS.defaultBlockState());
                } else {
                    setzeBlock(level, pos, Blocks.STONE_BRICKS.defaultBlockState());
                }

                setzeBlock(level, mitte.offset(x, 0, z), Blocks.AIR.defaultBlockState());
                setzeBlock(level, mitte.offset(x, 1, z), Blocks.AIR.defaultBlockState());
                setzeBlock(level, mitte.offset(x, 2, z), Blocks.AIR.defaultBlockState());
            }
        }
    }

    private static void baueSaeule(ServerLevel level, BlockPos basis, int hoehe) {
        setzeBlock(level, basis.offset(0, -1, 0), Blocks.CHISELED_STONE_BRICKS.defaultBlockState());

        for (int y = 0; y < hoehe; y++) {
            // Only pillars lower than 4 get a mossy top: height 3 gives bricks at y0 and y1, mossy
            // at y2 and the slab at y3, while height 4 stays plain with its slab at y4.
            if (y == hoehe - 1 && hoehe < 4) {
                setzeBlock(level, basis.offset(0, y, 0), Blocks.MOSSY_STONE_BRICKS.defaultBlockState());
            } else {
                setzeBlock(level, basis.offset(0, y, 0), Blocks.STONE_BRICKS.defaultBlockState());
            }
        }

        setzeBlock(level, basis.offset(0, hoehe, 0), Blocks.STONE_BRICK_SLAB.defaultBlockState());
    }

    private static void baueAltar(ServerLevel level, BlockPos mitte) {
        // A chiseled block at the center and in the floor beneath it, a lantern on top and slabs
        // on its four sides.
        setzeBlock(level, mitte.offset(0, -1, 0), Blocks.CHISELED_STONE_BRICKS.defaultBlockState());
        setzeBlock(level, mitte.offset(0, 0, 0), Blocks.CHISELED_STONE_BRICKS.defaultBlockState());
        setzeBlock(level, mitte.offset(0, 1, 0), Blocks.LANTERN.defaultBlockState());

        setzeBlock(level, mitte.offset(-1, 0, 0), Blocks.STONE_BRICK_SLAB.defaultBlockState());
        setzeBlock(level, mitte.offset(1, 0, 0), Blocks.STONE_BRICK_SLAB.defaultBlockState());
        setzeBlock(level, mitte.offset(0, 0, -1), Blocks.STONE_BRICK_SLAB.defaultBlockState());
        setzeBlock(level, mitte.offset(0, 0, 1), Blocks.STONE_BRICK_SLAB.defaultBlockState());
    }

    private static void baueStarthuegel(ServerLevel level, BlockPos spawn) {
        for (int x = -18; x <= 18; x++) {
            for (int z = -16; z <= 20; z++) {
                double abstand = Math.sqrt(x * x + (z * z * 0.8));
                if (abstand > 19.0) {
                    continue;
                }

                // Terraces by distance, with z weighted 0.8: under 7 the grass is at y-1, up to 13
                // at y-2, beyond that at y-3; e.g. (10,0) is 10 out, so hoehe -1 puts grass at
                // y-2.
                int hoehe = abstand < 7.0 ? 0 : -1;
                if (abstand > 13.0) {
                    hoehe = -2;
                }

                BlockPos oberflaeche = spawn.offset(x, hoehe - 1, z);
                setzeBlock(level, oberflaeche, Blocks.GRASS_BLOCK.defaultBlockState());

                // Dirt runs from y-4 up to just under the grass, then air from one above the grass
                // up to y6.
                for (int y = -4; y < hoehe - 1; y++) {
                    setzeBlock(level, spawn.offset(x, y, z), Blocks.DIRT.defaultBlockState());
                }

                for (int y = hoehe; y <= 6; y++) {
                    setzeBlock(level, spawn.offset(x, y, z), Blocks.AIR.defaultBlockState());
                }
            }
        }
    }

    private static void baueAbgang(ServerLevel level, BlockPos spawn) {
        for (int z = 5; z <= 14; z++) {
            int tiefe = 0;

            // The floor drops one block at z 7 and again at z 11: y-1 for z 5 to 6, y-2 for 7 to
            // 10, y-3 for 11 to 14; width is 5 before z 10 and 7 after, with moss in the outer
            // columns.
            if (z >= 7) tiefe = -1;
            if (z >= 11) tiefe = -2;

            int breite = z < 10 ? 2 : 3;

            for (int x = -breite; x <= breite; x++) {
                BlockPos boden = spawn.offset(x, tiefe - 1, z);

                if (Math.abs(x) == breite) {
                    setzeBlock(level, boden, Blocks.MOSS_BLOCK.defaultBlockState());
                } else if ((x + z) % 3 == 0) {
                    setzeBlock(level, boden, Blocks.COARSE_DIRT.defaultBlockState());
                } else {
                    setzeBlock(level, boden, Blocks.DIRT_PATH.defaultBlockState());
                }

                // Clearing from the floor up to y4 also removes the path's floor blocks wherever
                // the descent is lower.
                for (int y = tiefe; y <= 4; y++) {
                    setzeBlock(level, spawn.offset(x, y, z), Blocks.AIR.defaultBlockState());
                }
            }
        }

        // Each stair replaces the middle floor block on the last row of a level: z 6, 10 and 14,
        // at y-1, y-2 and y-3.
        setzeBlock(level, spawn.offset(0, -1, 6), Blocks.STONE_BRICK_STAIRS.defaultBlockState());
        setzeBlock(level, spawn.offset(0, -2, 10), Blocks.STONE_BRICK_STAIRS.defaultBlockState());
        setzeBlock(level, spawn.offset(0, -3, 14), Blocks.STONE_BRICK_STAIRS.defaultBlockState());
    }
}
