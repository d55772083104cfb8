/*
 * Places a two-storey guild hall with cellar, gabled roof, tower, porch, path and a small tree
 * through a ServerLevelAccessor, with every block given as an offset from one start position.
 * baueGebäude runs the build steps in a fixed order, and the order matters because each step
 * writes with setBlock and later steps overwrite earlier blocks: the second floor's planks replace
 * the top row of the ground-floor walls, and the cellar cuts its stairwell through the finished
 * ground floor. The last steps add a grid of lanterns and then discard loose item entities around
 * the site. Two further public methods act on a built hall: one puts a wall sign with the guild's
 * name over the door, the other spawns the receptionist and the guild master, each only if no
 * entity of its class is nearby. No state is kept between calls.
 */
package newProject.gilde.structure;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.AABB;

import newProject.gilde.Main;
import newProject.gilde.entity.ModEntities;
import newProject.gilde.entity.custom.GildenmeisterEntity;
import newProject.gilde.entity.custom.RezeptionistinEntity;
import newProject.gilde.quests.QuestBlock;
import newProject.gilde.quests.QuestbrettTeil;

/**
 * Only static methods and no fields. Coordinates treat negative z as north, where the door sits in
 * the wall at z -10, and the main walls run along x ±8 and z ±10.
 */
public class GildenhalleBuilder {

    private static void setzeBlock(ServerLevelAccessor level, BlockPos pos, BlockState block) {
        // Flag 3 is 1 (notify neighbours) plus 2 (send to clients), so every placement also
        // triggers neighbour shape updates.
        level.setBlock(pos, block, 3);
    }

    private static void entferneDrops(ServerLevelAccessor level, BlockPos startPos) {
        // The box spans 12 blocks either side in x and z, and from 5 below to 12 above the start
        // height; for a start at (100, 64, 100) that is x and z 88..112 and y 59..76.
        AABB bereich = new AABB(
            startPos.getX() - 12, startPos.getY() - 5, startPos.getZ() - 12,
            startPos.getX() + 12, startPos.getY() + 12, startPos.getZ() + 12
        );
        // Every item entity in the box is removed, whatever its origin; baueGebäude calls this
        // last, so it sees items left by all build steps.
        for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, bereich)) {
            item.discard();
        }
    }

    private static <T extends Entity> boolean existiertNPC(ServerLevelAccessor level, BlockPos startPos, Class<T> npcKlasse) {
        // The box is ±10 in x and z and -5..+10 in y, which holds both spawn points used in
        // spawneNPCs: Anna at y +1 and the guild master at y +6.
        AABB bereich = new AABB(
            startPos.getX() - 10, startPos.getY() - 5, startPos.getZ() - 10,
            startPos.getX() + 10, startPos.getY() + 10, startPos.getZ() + 10
        );
        // Returns true as soon as one entity of the class, or of a subclass, is in the box; a
        // single match is enough to suppress that spawn.
        return !level.getEntitiesOfClass(npcKlasse, bereich).isEmpty();
    }

    /**
     * Creates the entities for the accessor's ServerLevel and adds them through the accessor, so
     * world generation puts them into the chunk being generated. Each NPC is created only when
     * none of its class is nearby. If create returns null, that NPC is skipped.
     */
    public static void spawneNPCs(ServerLevelAccessor level, BlockPos startPos) {
        // Each NPC gets its own check, so a missing receptionist is added even when a guild master
        // is present, and the other way round.
        if (!existiertNPC(level, startPos, RezeptionistinEntity.class)) {
            RezeptionistinEntity anna = ModEntities.REZEPTIONISTIN.get().create(level.getLevel());
            if (anna != null) {
                // Anna stands at y +1 in the centre of block (0, 0) on the ground floor, directly
                // behind the counter at z -1, facing the carpet that ends at z -2.
                anna.setPos(startPos.getX() + 0.5, startPos.getY() + 1, startPos.getZ() + 0.5);
                // Yaw 180 faces north, toward negative z; body and head get the same value so the
                // whole model faces that way from the start.
                anna.setYRot(180);
                anna.setYHeadRot(180);
                anna.setYBodyRot(180);
                anna.setCustomName(Component.literal("Anna"));
                anna.setCustomNameVisible(true);
                level.addFreshEntity(anna);
            }
        }
        if (!existiertNPC(level, startPos, GildenmeisterEntity.class)) {
            GildenmeisterEntity meister = ModEntities.GILDENMEISTER.get().create(level.getLevel());
            if (meister != null) {
                // The guild master stands on the second floor, whose planks are at y5, in block
                // (-5, 6, 4) on the library's blue carpet just north of the desk at z 5, and faces
                // north like Anna.
                meister.setPos(startPos.getX() - 4.5, startPos.getY() + 6, startPos.getZ() + 4.5);
                meister.setYRot(180);
                meister.setYHeadRot(180);
                meister.setYBodyRot(180);
                meister.setCustomName(Component.literal("Guild Master"));
                meister.setCustomNameVisible(true);
                level.addFreshEntity(meister);
            }
        }
    }

    private static void setzeSchildText(ServerLevelAccessor level, BlockPos pos, String zeile1, String zeile2) {
        // Does nothing unless a sign block entity is at pos, so the sign block must be placed
        // first, as setzeGildenName does.
        if (level.getBlockEntity(pos) instanceof SignBlockEntity schild) {
            SignText text = schild.getText(true)
                .setMessage(0, Component.literal(zeile1))
                .setMessage(1, Component.literal(zeile2));

            if (schild.hasLevel()) {
                // The second argument true selects the front side.
                schild.setText(text, true);
            } else {
                // Ohne Level den Text über die gespeicherten Daten setzen
                SignText.DIRECT_CODEC.encodeStart(level.registryAccess().createSerializationContext(NbtOps.INSTANCE), text)
                    .result()
                    .ifPresent(gespeicherterText -> {
                        // Runs only when encoding succeeded; on failure result() is empty and the
                        // sign keeps its old text. front_text is the key under which the sign
                        // stores its front side.
                        CompoundTag daten = new CompoundTag();
                        daten.put("front_text", gespeicherterText);
                        schild.loadCustomOnly(daten, level.registryAccess());
                    });
            }
            // Marks the block entity dirty, so the new text is saved with the chunk.
            schild.setChanged();
        }
    }

    /**
     * Builds the ground floor between y0 and y5 inside the walls at x ±8 and z ±10, after clearing
     * a box two blocks wider than the walls in x and z and up to y7.
     */
    private static void baueErdgeschoss(ServerLevelAccessor level, BlockPos startPos) {
        // Raum freiräumen (21 x 8 x 25)
        for (int x = -10; x <= 10; x++) {
            for (int y = 0; y <= 7; y++) {
                for (int z = -12; z <= 12; z++) {
                    setzeBlock(level, startPos.offset(x, y, z), Blocks.AIR.defaultBlockState());
                }
            }
        }

        // Holzfußboden (17 x 21)
        for (int x = -8; x <= 8; x++) {
            for (int z = -10; z <= 10; z++) {
                setzeBlock(level, startPos.offset(x, 0, z), Blocks.DARK_OAK_PLANKS.defaultBlockState());
            }
        }
        
        // Bodenrand und Wände Erdgeschoss (Kalkstein)
        for (int x = -8; x <= 8; x++) {
            setzeBlock(level, startPos.offset(x, 0, -10), Blocks.DARK_OAK_PLANKS.defaultBlockState());
            setzeBlock(level, startPos.offset(x, 0, 10), Blocks.DARK_OAK_PLANKS.defaultBlockState());
        }
        for (int z = -10; z <= 10; z++) {
            setzeBlock(level, startPos.offset(-8, 0, z), Blocks.DARK_OAK_PLANKS.defaultBlockState());
            setzeBlock(level, startPos.offset(8, 0, z), Blocks.DARK_OAK_PLANKS.defaultBlockState());
        }

        // The calcite walls reach y5, but baueZweitenStock later lays its floor over the whole 17
        // x 21 area at y5, so the y5 row ends up as cherry planks, or as logs at the pillar spots.
        for (int y = 1; y <= 5; y++) {
            for (int x = -8; x <= 8; x++) {
                setzeBlock(level, startPos.offset(x, y, -10), Blocks.CALCITE.defaultBlockState());
                setzeBlock(level, startPos.offset(x, y, 10), Blocks.CALCITE.defaultBlockState());
            }
            for (int z = -10; z <= 10; z++) {
                setzeBlock(level, startPos.offset(-8, y, z), Blocks.CALCITE.defaultBlockState());
                setzeBlock(level, startPos.offset(8, y, z), Blocks.CALCITE.defaultBlockState());
            }
        }

        // Eichenstämme umrahmen
        for (int y = 0; y <= 6; y++) {
            // Pillars stand at the four corners, at z ±4 on the side walls and at x ±4 on the end
            // walls; their y0 block replaces floor planks, and y6 reaches into the second-floor
            // wall, which baueZweitenStock overwrites and then re-pillars.
            for (int x : new int[]{-8, 8}) {
                for (int z : new int[]{-10, -4, 4, 10}) {
                    setzeBlock(level, startPos.offset(x, y, z), Blocks.DARK_OAK_LOG.defaultBlockState());
                }
            }
            for (int x : new int[]{-4, 4}) {
                setzeBlock(level, startPos.offset(x, y, -10), Blocks.DARK_OAK_LOG.defaultBlockState());
                setzeBlock(level, startPos.offset(x, y, 10), Blocks.DARK_OAK_LOG.defaultBlockState());
            }
        }

        // Eingangstür
        setzeBlock(level, startPos.offset(0, 1, -10), Blocks.CHERRY_DOOR.defaultBlockState().setValue(DoorBlock.FACING, Direction.SOUTH));
        // The two door halves are separate block states with the same FACING; setBlock places only
        // the state it is given, so the upper half is set explicitly with HALF UPPER above the
        // lower one at y1.
        setzeBlock(level, startPos.offset(0, 2, -10), Blocks.CHERRY_DOOR.defaultBlockState().setValue(DoorBlock.FACING, Direction.SOUTH).setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER));
        
        // Fenster links/rechts am Eingang
        for (int x : new int[]{-5, -4, 4, 5}) {
            // EAST and WEST are set so each pane joins its neighbours along the north wall, which
            // runs in x; the panes at x ±4 replace the pillar logs at y2 and y3.
            setzeBlock(level, startPos.offset(x, 2, -10), Blocks.GLASS_PANE.defaultBlockState().setValue(IronBarsBlock.EAST, true).setValue(IronBarsBlock.WEST, true));
            setzeBlock(level, startPos.offset(x, 3, -10), Blocks.GLASS_PANE.defaultBlockState().setValue(IronBarsBlock.EAST, true).setValue(IronBarsBlock.WEST, true));
        }

        // Fenster seitlich
        for (int z : new int[]{-6, 0, 6}) {
            // The side walls run in z, so these panes connect NORTH and SOUTH; z -6, 0 and 6 miss
            // the pillars at z ±4.
            setzeBlock(level, startPos.offset(-8, 2, z), Blocks.GLASS_PANE.defaultBlockState().setValue(IronBarsBlock.NORTH, true).setValue(IronBarsBlock.SOUTH, true));
            setzeBlock(level, startPos.offset(8, 2, z), Blocks.GLASS_PANE.defaultBlockState().setValue(IronBarsBlock.NORTH, true).setValue(IronBarsBlock.SOUTH, true));
        }

        // Roter Teppich Eingang bis Empfang
        for (int z = -9; z <= -2; z++) {
            // The runner goes from just inside the door at z -9 to z -2, and a cross strip at z -2
            // then spans x -2..2 in front of the counter.
            setzeBlock(level, startPos.offset(0, 1, z), Blocks.RED_CARPET.defaultBlockState());
        }
        for (int x = -2; x <= 2; x++) {
            setzeBlock(level, startPos.offset(x, 1, -2), Blocks.RED_CARPET.defaultBlockState());
        }

        // Rezeption (Empfangstresen + Platz für Anna)
        for (int x = -3; x <= 3; x++) {
            // Default slabs are bottom halves. The counter spans x -3..3 at z -1, and the barrels
            // at (±3, 1, 0) flank Anna's spot at (0, 1, 0).
            setzeBlock(level, startPos.offset(x, 1, -1), Blocks.DARK_OAK_SLAB.defaultBlockState());
        }
        setzeBlock(level, startPos.offset(-3, 1, 0), Blocks.BARREL.defaultBlockState());
        setzeBlock(level, startPos.offset(3, 1, 0), Blocks.BARREL.defaultBlockState());

        // Quest-Tafel (großes Brett, 3 Blöcke breit, 2 Blöcke hoch)
        BlockState questbrett = Main.QUESTBLOCK.get().defaultBlockState().setValue(QuestBlock.FACING, Direction.EAST);
        // All six parts share FACING EAST, toward the room from x -7 just inside the west wall.
        // UNTEN is y2 and OBEN y3; RECHTS is z -3, MITTE z -2 and LINKS z -1, so each cell's TEIL
        // value matches its place in the 3 x 2 grid.
        setzeBlock(level, startPos.offset(-7, 2, -3), questbrett.setValue(QuestBlock.TEIL, QuestbrettTeil.UNTEN_RECHTS));
        setzeBlock(level, startPos.offset(-7, 2, -2), questbrett.setValue(QuestBlock.TEIL, QuestbrettTeil.UNTEN_MITTE));
        setzeBlock(level, startPos.offset(-7, 2, -1), questbrett.setValue(QuestBlock.TEIL, QuestbrettTeil.UNTEN_LINKS));
        setzeBlock(level, startPos.offset(-7, 3, -3), questbrett.setValue(QuestBlock.TEIL, QuestbrettTeil.OBEN_RECHTS));
        setzeBlock(level, startPos.offset(-7, 3, -2), questbrett.setValue(QuestBlock.TEIL, QuestbrettTeil.OBEN_MITTE));
        setzeBlock(level, startPos.offset(-7, 3, -1), questbrett.setValue(QuestBlock.TEIL, QuestbrettTeil.OBEN_LINKS));

        // Podest
        setzeBlock(level, startPos.offset(4, 1, -4), Blocks.DARK_OAK_FENCE.defaultBlockState());
        // The fence post at (4, 1, -4) carries a pressure plate at y2, and the four stairs around
        // it each face away from the post.
        setzeBlock(level, startPos.offset(4, 2, -4), Blocks.CHERRY_PRESSURE_PLATE.defaultBlockState());
        setzeBlock(level, startPos.offset(3, 1, -4), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));
        setzeBlock(level, startPos.offset(5, 1, -4), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
        setzeBlock(level, startPos.offset(4, 1, -5), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.NORTH));
        setzeBlock(level, startPos.offset(4, 1, -3), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));

        // Fass und Truhe
        // Beside the cellar stair opening at x -6..-5, which baueKeller clears later.
        setzeBlock(level, startPos.offset(-4, 1, 8), Blocks.BARREL.defaultBlockState());
        setzeBlock(level, startPos.offset(-3, 1, 8), Blocks.CHEST.defaultBlockState());

        // Treppe zum 2. Stock
        for (int x = 6; x <= 7; x++) {
            // Each step is one higher and one further south, from y1 at z3 to y4 at z6;
            // baueZweitenStock cuts the matching hole in its floor and adds the fifth step at y5,
            // z7.
            setzeBlock(level, startPos.offset(x, 1, 3), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
            setzeBlock(level, startPos.offset(x, 2, 4), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
            setzeBlock(level, startPos.offset(x, 3, 5), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
            setzeBlock(level, startPos.offset(x, 4, 6), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
        }

        // Deckenlichter (klassische Laternen), at y4 under the second floor's planks at y5
        setzeBlock(level, startPos.offset(0, 4, -3), Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
        setzeBlock(level, startPos.offset(-5, 4, 2), Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
        setzeBlock(level, startPos.offset(5, 4, 2), Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
        setzeBlock(level, startPos.offset(0, 4, 7), Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
    }

    /**
     * Builds the second floor from its y5 floor up to y9; its stair hole and fifth step continue
     * the flight from baueErdgeschoss, so that method must run first.
     */
    private static void baueZweitenStock(ServerLevelAccessor level, BlockPos startPos) {
        // Boden 2.Stock (17 x 21)
        for (int x = -8; x <= 8; x++) {
            for (int z = -10; z <= 10; z++) {
                // This y5 layer overwrites the top row of the ground-floor walls, pillar logs
                // included, before the pillars are raised again from y5 below.
                setzeBlock(level, startPos.offset(x, 5, z), Blocks.CHERRY_PLANKS.defaultBlockState());
            }
        }
        // Öffnung für die Treppe
        for (int x = 6; x <= 7; x++) {
            // Clears x 6..7, z 3..6 above the four ground-floor steps, so the flight has headroom
            // where it passes through the floor.
            for (int z = 3; z <= 6; z++) {
                setzeBlock(level, startPos.offset(x, 5, z), Blocks.AIR.defaultBlockState());
            }
        }

        // Raum leeren (15 x 4 x 19)
        for (int x = -7; x <= 7; x++) {
            // The ground-floor clearing stopped at y7, so this pass also removes any terrain at y8
            // and y9; it spares the rim at x ±8 and z ±10, which the walls fill next.
            for (int y = 6; y <= 9; y++) {
                for (int z = -9; z <= 9; z++) {
                    setzeBlock(level, startPos.offset(x, y, z), Blocks.AIR.defaultBlockState());
                }
            }
        }

        // Wände 2.Stock (Kalkstein)
        for (int y = 6; y <= 9; y++) {
            for (int x = -8; x <= 8; x++) {
                setzeBlock(level, startPos.offset(x, y, -10), Blocks.CALCITE.defaultBlockState());
                setzeBlock(level, startPos.offset(x, y, 10), Blocks.CALCITE.defaultBlockState());
            }
            for (int z = -10; z <= 10; z++) {
                setzeBlock(level, startPos.offset(-8, y, z), Blocks.CALCITE.defaultBlockState());
                setzeBlock(level, startPos.offset(8, y, z), Blocks.CALCITE.defaultBlockState());
            }
        }

        // Holzstützen an den Wänden
        for (int y = 5; y <= 10; y++) {
            // Pillars run y5..10 at the same spots as those on the ground floor and overwrite the
            // calcite; their y10 blocks fall inside baueDach's clearing box, which runs next and
            // removes them.
            for (int x : new int[]{-8, 8}) {
                for (int z : new int[]{-10, -4, 4, 10}) {
                    setzeBlock(level, startPos.offset(x, y, z), Blocks.DARK_OAK_LOG.defaultBlockState());
                }
            }
            for (int x : new int[]{-4, 4}) {
                setzeBlock(level, startPos.offset(x, y, -10), Blocks.DARK_OAK_LOG.defaultBlockState());
                setzeBlock(level, startPos.offset(x, y, 10), Blocks.DARK_OAK_LOG.defaultBlockState());
            }
        }

        // Treppe + Zugang
        setzeBlock(level, startPos.offset(6, 5, 7), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
        // The fifth step at y5, z7 continues the flight one block south and lies flush with the
        // second-floor planks, so the top of the flight is reached from the floor.
        setzeBlock(level, startPos.offset(7, 5, 7), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));

        // Fenster 2.Stock
        for (int x : new int[]{-4, -3, 3, 4}) {
            // Set after the pillars, so the panes at x ±4 replace pillar logs at y7 on both end
            // walls.
            setzeBlock(level, startPos.offset(x, 7, -10), Blocks.GLASS_PANE.defaultBlockState().setValue(IronBarsBlock.EAST, true).setValue(IronBarsBlock.WEST, true));
            setzeBlock(level, startPos.offset(x, 7, 10), Blocks.GLASS_PANE.defaultBlockState().setValue(IronBarsBlock.EAST, true).setValue(IronBarsBlock.WEST, true));
        }
        for (int z : new int[]{-5, 0, 5}) {
            setzeBlock(level, startPos.offset(-8, 7, z), Blocks.GLASS_PANE.defaultBlockState().setValue(IronBarsBlock.NORTH, true).setValue(IronBarsBlock.SOUTH, true));
            setzeBlock(level, startPos.offset(8, 7, z), Blocks.GLASS_PANE.defaultBlockState().setValue(IronBarsBlock.NORTH, true).setValue(IronBarsBlock.SOUTH, true));
        }

        // Bibliothek (8 Regale + Pult)
        for (int x = -6; x <= -2; x++) {
            // The carpet fills x -6..-2, z 3..7; shelves and desk placed after it replace the
            // carpet where they stand.
            for (int z = 3; z <= 7; z++) {
                setzeBlock(level, startPos.offset(x, 6, z), Blocks.BLUE_CARPET.defaultBlockState());
            }
        }
        for (int x = -6; x <= -3; x++) {
            // Four columns two blocks high give the eight shelves along the z 7 row.
            setzeBlock(level, startPos.offset(x, 6, 7), Blocks.BOOKSHELF.defaultBlockState());
            setzeBlock(level, startPos.offset(x, 7, 7), Blocks.BOOKSHELF.defaultBlockState());
        }
        // Bibliotheks-Pult (3 Blöcke)
        setzeBlock(level, startPos.offset(-5, 6, 5), Blocks.DARK_OAK_SLAB.defaultBlockState().setValue(SlabBlock.TYPE, SlabType.TOP));
        // TOP slabs sit in the upper half of the block so they act as a desk top; the stair at
        // (-5, 6, 6) south of the desk faces SOUTH.
        setzeBlock(level, startPos.offset(-4, 6, 5), Blocks.DARK_OAK_SLAB.defaultBlockState().setValue(SlabBlock.TYPE, SlabType.TOP));
        setzeBlock(level, startPos.offset(-5, 6, 6), Blocks.DARK_OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));

        // Besprechungstisch mit Stühlen
        for (int x = -1; x <= 1; x++) {
            // Three TOP slabs form the table top at x -1..1, z 0; the four stairs placed next sit
            // one block out on each side, each with FACING toward the table.
            setzeBlock(level, startPos.offset(x, 6, 0), Blocks.DARK_OAK_SLAB.defaultBlockState().setValue(SlabBlock.TYPE, SlabType.TOP));
        }
        setzeBlock(level, startPos.offset(-2, 6, 0), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
        setzeBlock(level, startPos.offset(2, 6, 0), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));
        setzeBlock(level, startPos.offset(0, 6, -1), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
        setzeBlock(level, startPos.offset(0, 6, 1), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.NORTH));

        // Raum 1: Ruheraum
        setzeBlock(level, startPos.offset(4, 6, -6), Blocks.RED_BED.defaultBlockState().setValue(BedBlock.FACING, Direction.SOUTH));
        // A bed is two blocks: the first call places the default FOOT part at z -6 and this one
        // the HEAD. With FACING SOUTH the head must lie one block south of the foot, which z -5
        // gives.
        setzeBlock(level, startPos.offset(4, 6, -5), Blocks.RED_BED.defaultBlockState().setValue(BedBlock.FACING, Direction.SOUTH).setValue(BedBlock.PART, BedPart.HEAD));
        setzeBlock(level, startPos.offset(6, 6, -6), Blocks.BARREL.defaultBlockState());
        setzeBlock(level, startPos.offset(6, 6, -5), Blocks.CHEST.defaultBlockState());

        // Raum 2: Studierzimmer
        setzeBlock(level, startPos.offset(-5, 6, -6), Blocks.CARTOGRAPHY_TABLE.defaultBlockState());
        setzeBlock(level, startPos.offset(-6, 6, -6), Blocks.LECTERN.defaultBlockState());

        // Beleuchtung
        setzeBlock(level, startPos.offset(-5, 7, -8), Blocks.LANTERN.defaultBlockState());
        // Hanging lanterns at y9 hang from the roof deck that baueDach lays at y10.
        setzeBlock(level, startPos.offset(0, 9, 0), Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
        setzeBlock(level, startPos.offset(-5, 9, 5), Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
        setzeBlock(level, startPos.offset(5, 9, -5), Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
    }

    private static void baueDach(ServerLevelAccessor level, BlockPos startPos) {
        // dachY is 10, one above the top of the second-floor walls at y9.
        int dachY = 10;

        // Freiraum für Dach (25 x 8 x 23)
        for (int x = -12; x <= 12; x++) {
            // The clearing reaches past the walls on every side, to x ±12 and z ±11, from the deck
            // up to y17.
            for (int y = dachY; y <= dachY + 7; y++) {
                for (int z = -11; z <= 11; z++) {
                    setzeBlock(level, startPos.offset(x, y, z), Blocks.AIR.defaultBlockState());
                }
            }
        }

        // Dachdecke
        for (int x = -8; x <= 8; x++) {
            for (int z = -10; z <= 10; z++) {
                // Default CHERRY_SLAB is a bottom slab, so the deck is a half-block layer over the
                // second floor.
                setzeBlock(level, startPos.offset(x, dachY, z), Blocks.CHERRY_SLAB.defaultBlockState());
            }
        }

        // Satteldach (Nord-Süd)
        for (int z = -11; z <= 11; z++) {
            // For each z from -11 to 11, one block beyond each end wall, the roof steps one block
            // inward per layer up: x ±9 at y10 to x ±4 at y15. The west side faces EAST and the
            // east side WEST, so both slopes rise toward the middle, and the seven slabs at x
            // -3..3, y15 close the top as a flat ridge.
            setzeBlock(level, startPos.offset(-9, dachY, z), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
            setzeBlock(level, startPos.offset(9, dachY, z), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));

            setzeBlock(level, startPos.offset(-8, dachY + 1, z), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
            setzeBlock(level, startPos.offset(8, dachY + 1, z), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));

            setzeBlock(level, startPos.offset(-7, dachY + 2, z), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
            setzeBlock(level, startPos.offset(7, dachY + 2, z), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));

            setzeBlock(level, startPos.offset(-6, dachY + 3, z), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
            setzeBlock(level, startPos.offset(6, dachY + 3, z), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));

            setzeBlock(level, startPos.offset(-5, dachY + 4, z), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
            setzeBlock(level, startPos.offset(5, dachY + 4, z), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));

            setzeBlock(level, startPos.offset(-4, dachY + 5, z), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
            setzeBlock(level, startPos.offset(4, dachY + 5, z), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));

            setzeBlock(level, startPos.offset(-3, dachY + 5, z), Blocks.CHERRY_SLAB.defaultBlockState());
            setzeBlock(level, startPos.offset(-2, dachY + 5, z), Blocks.CHERRY_SLAB.defaultBlockState());
            setzeBlock(level, startPos.offset(-1, dachY + 5, z), Blocks.CHERRY_SLAB.defaultBlockState());
            setzeBlock(level, startPos.offset(0, dachY + 5, z), Blocks.CHERRY_SLAB.defaultBlockState());
            setzeBlock(level, startPos.offset(1, dachY + 5, z), Blocks.CHERRY_SLAB.defaultBlockState());
            setzeBlock(level, startPos.offset(2, dachY + 5, z), Blocks.CHERRY_SLAB.defaultBlockState());
            setzeBlock(level, startPos.offset(3, dachY + 5, z), Blocks.CHERRY_SLAB.defaultBlockState());

        }

        // Giebelwände (Kalkstein + Eichenlatten)
        for (int x = -9; x <= 9; x++) {
            // These bottom slabs along the outer rows z ±11 also replace the eave stairs at the
            // four corners (±9, 10, ±11).
            setzeBlock(level, startPos.offset(x, dachY, -11), Blocks.CHERRY_SLAB.defaultBlockState());
            setzeBlock(level, startPos.offset(x, dachY, 11), Blocks.CHERRY_SLAB.defaultBlockState());
        }
        
        // The end walls at z ±10 fill the triangle under the roof: at dachY + k the wall spans |x|
        // ≤ 8 - k, one block inside the stair at |x| = 9 - k, from 17 blocks wide at y10 to 7 at
        // y15. Those 7 planks at y15 replace the ridge slabs at z ±10.
        for (int z : new int[]{-10, 10}) {
            for (int x = -8; x <= 8; x++) {
                setzeBlock(level, startPos.offset(x, dachY, z), Blocks.DARK_OAK_PLANKS.defaultBlockState());
            }
            for (int x = -7; x <= 7; x++) {
                setzeBlock(level, startPos.offset(x, dachY + 1, z), Blocks.CALCITE.defaultBlockState());
            }
            for (int x = -6; x <= 6; x++) {
                setzeBlock(level, startPos.offset(x, dachY + 2, z), Blocks.CALCITE.defaultBlockState());
            }
            for (int x = -5; x <= 5; x++) {
                setzeBlock(level, startPos.offset(x, dachY + 3, z), Blocks.CALCITE.defaultBlockState());
            }
            for (int x = -4; x <= 4; x++) {
                setzeBlock(level, startPos.offset(x, dachY + 4, z), Blocks.DARK_OAK_PLANKS.defaultBlockState());
            }
            for (int x = -3; x <= 3; x++) {
                setzeBlock(level, startPos.offset(x, dachY + 5, z), Blocks.DARK_OAK_PLANKS.defaultBlockState());
            }
        }

        // Giebelfenster
        setzeBlock(level, startPos.offset(0, dachY + 2, -10), Blocks.GLASS_PANE.defaultBlockState().setValue(IronBarsBlock.EAST, true).setValue(IronBarsBlock.WEST, true));
        // On both end walls the pane at x 0, y12 is framed by logs on its left and right and by
        // one above it at y13.
        setzeBlock(level, startPos.offset(-1, dachY + 2, -10), Blocks.DARK_OAK_LOG.defaultBlockState());
        setzeBlock(level, startPos.offset(1, dachY + 2, -10), Blocks.DARK_OAK_LOG.defaultBlockState());
        setzeBlock(level, startPos.offset(0, dachY + 3, -10), Blocks.DARK_OAK_LOG.defaultBlockState());

        setzeBlock(level, startPos.offset(0, dachY + 2, 10), Blocks.GLASS_PANE.defaultBlockState().setValue(IronBarsBlock.EAST, true).setValue(IronBarsBlock.WEST, true));
        setzeBlock(level, startPos.offset(-1, dachY + 2, 10), Blocks.DARK_OAK_LOG.defaultBlockState());
        setzeBlock(level, startPos.offset(1, dachY + 2, 10), Blocks.DARK_OAK_LOG.defaultBlockState());
        setzeBlock(level, startPos.offset(0, dachY + 3, 10), Blocks.DARK_OAK_LOG.defaultBlockState());

        // Dachreiter (Turm)
        int turmX = 5;
        // Centred on (5, 5), the 5 x 5 tower body spans x 3..7 and z 3..7 on the east slope.
        int turmZ = 5;

        // Turmkörper (5x5)
        for (int y = dachY; y <= dachY + 6; y++) {
            for (int x = turmX - 2; x <= turmX + 2; x++) {
                for (int z = turmZ - 2; z <= turmZ + 2; z++) {
                    // A cell is on the rim when x or z is the centre ±2. Rim cells alternate by y
                    // offset: calcite on even (10, 12, 14, 16), dark oak planks on odd (11, 13,
                    // 15). Inner cells become air from y10 up, which removes the roof deck and
                    // roof stairs inside the 3 x 3 core and opens the tower to the second floor
                    // below.
                    boolean rand = (x == turmX - 2 || x == turmX + 2 || z == turmZ - 2 || z == turmZ + 2);
                    if (rand) {
                        setzeBlock(level, startPos.offset(x, y, z), y % 2 == 0 ? Blocks.CALCITE.defaultBlockState() : Blocks.DARK_OAK_PLANKS.defaultBlockState());
                    } else {
                        setzeBlock(level, startPos.offset(x, y, z), Blocks.AIR.defaultBlockState());
                    }
                }
            }
        }

        // Turmfenster
        setzeBlock(level, startPos.offset(turmX, dachY + 3, turmZ - 2), Blocks.GLASS_PANE.defaultBlockState().setValue(IronBarsBlock.EAST, true).setValue(IronBarsBlock.WEST, true));

        // Turmdach
        for (int y = 0; y <= 3; y++) {
            // The cap has four layers from y17 to y20 with radius 3, 2, 1 and 0; a cell in the
            // square of that radius is kept when |dx| + |dz| ≤ radius + 1. At radius 3 the 7 x 7
            // square loses the 12 cells whose sum is 5 or 6 and keeps 37, then come 21, 9 and 1
            // slabs, and the fence spire at y21 stands on that single top slab.
            int radius = 3 - y;
            for (int x = turmX - radius; x <= turmX + radius; x++) {
                for (int z = turmZ - radius; z <= turmZ + radius; z++) {
                    if (Math.abs(x - turmX) + Math.abs(z - turmZ) <= radius + 1) {
                        setzeBlock(level, startPos.offset(x, dachY + 7 + y, z), Blocks.CHERRY_SLAB.defaultBlockState());
                    }
                }
            }
        }
        
        // Latten-Dachspitze
        setzeBlock(level, startPos.offset(turmX, dachY + 11, turmZ), Blocks.DARK_OAK_FENCE.defaultBlockState());
    }

    /**
     * Builds the porch and path in front of the door in the north wall.
     */
    private static void baueEingang(ServerLevelAccessor level, BlockPos startPos) {
        // Raum leeren
        for (int x = -6; x <= 6; x++) {
            // The porch area lies north of the wall at z -10, from z -15 to -11 and up to y6.
            for (int y = 0; y <= 6; y++) {
                for (int z = -15; z <= -11; z++) {
                    setzeBlock(level, startPos.offset(x, y, z), Blocks.AIR.defaultBlockState());
                }
            }
        }

        // Fußboden
        for (int x = -4; x <= 4; x++) {
            // The porch floor runs z -12..-10, so its z -10 row also covers the wall's y0 line,
            // including the pillar bases at x ±4.
            for (int z = -12; z <= -10; z++) {
                setzeBlock(level, startPos.offset(x, 0, z), Blocks.DARK_OAK_PLANKS.defaultBlockState());
            }
        }
        for (int x = -3; x <= 3; x++) {
            // A row of SOUTH-facing stairs at z -13 steps down from the porch floor toward the
            // path laid at y -1 further north.
            setzeBlock(level, startPos.offset(x, 0, -13), Blocks.DARK_OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
        }

        // Zäune rechts/links
        for (int x : new int[]{-4, -3, 3, 4}) {
            // Fences go at x ±3 and ±4, but the posts placed next at x ±4 overwrite the outer two,
            // leaving fences only at x ±3.
            setzeBlock(level, startPos.offset(x, 1, -12), Blocks.DARK_OAK_FENCE.defaultBlockState());
        }

        for (int y = 1; y <= 4; y++) {
            setzeBlock(level, startPos.offset(-4, y, -12), Blocks.DARK_OAK_LOG.defaultBlockState());
            setzeBlock(level, startPos.offset(4, y, -12), Blocks.DARK_OAK_LOG.defaultBlockState());
        }

        // Dach-Überhang
        for (int x = -5; x <= 5; x++) {
            // Over x -5..5 the overhang has a NORTH-facing stair row at z -10 on the wall line,
            // which replaces the wall's calcite and pillar logs at y4, a SOUTH-facing row at z
            // -13, and bottom slabs at y5 over z -12 and -11 between the two rows.
            setzeBlock(level, startPos.offset(x, 4, -13), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
            setzeBlock(level, startPos.offset(x, 4, -10), Blocks.CHERRY_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.NORTH));
            setzeBlock(level, startPos.offset(x, 5, -12), Blocks.CHERRY_SLAB.defaultBlockState());
            setzeBlock(level, startPos.offset(x, 5, -11), Blocks.CHERRY_SLAB.defaultBlockState());
        }

        setzeBlock(level, startPos.offset(-3, 3, -11), Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
        setzeBlock(level, startPos.offset(3, 3, -11), Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));

        // Weg zum Eingang
        for (int z = -21; z <= -13; z++) {
            // From z -21 to -13 the path sits at y -1, one below the hall's floor level, with
            // cobblestone in the middle at x 0 and gravel at x ±1.
            setzeBlock(level, startPos.offset(0, -1, z), Blocks.COBBLESTONE.defaultBlockState());
            setzeBlock(level, startPos.offset(-1, -1, z), Blocks.GRAVEL.defaultBlockState());
            setzeBlock(level, startPos.offset(1, -1, z), Blocks.GRAVEL.defaultBlockState());
        }
    }

    /**
     * Builds the cellar under the ground floor, then opens a stairwell through the finished ground
     * floor, so it must run after baueErdgeschoss.
     */
    private static void baueKeller(ServerLevelAccessor level, BlockPos startPos) {
        // Raum (15 x 4 x 17)
        for (int x = -7; x <= 7; x++) {
            // The cleared space is y -4 to -1 over x -7..7, z -8..8, inside the hall's x ±8 and z
            // ±10 walls.
            for (int y = -4; y <= -1; y++) {
                for (int z = -8; z <= 8; z++) {
                    setzeBlock(level, startPos.offset(x, y, z), Blocks.AIR.defaultBlockState());
                }
            }
        }

        // Boden
        for (int x = -7; x <= 7; x++) {
            for (int z = -8; z <= 8; z++) {
                // The floor is at y -5, one below the lowest cleared layer.
                setzeBlock(level, startPos.offset(x, -5, z), Blocks.DEEPSLATE_BRICKS.defaultBlockState());
            }
        }

        // Wände
        for (int y = -4; y <= -1; y++) {
            for (int x = -7; x <= 7; x++) {
                setzeBlock(level, startPos.offset(x, y, -8), Blocks.DEEPSLATE_BRICKS.defaultBlockState());
                setzeBlock(level, startPos.offset(x, y, 8), Blocks.DEEPSLATE_BRICKS.defaultBlockState());
            }
            for (int z = -8; z <= 8; z++) {
                setzeBlock(level, startPos.offset(-7, y, z), Blocks.DEEPSLATE_BRICKS.defaultBlockState());
                setzeBlock(level, startPos.offset(7, y, z), Blocks.DEEPSLATE_BRICKS.defaultBlockState());
            }
        }

        // Decke
        for (int x = -7; x <= 7; x++) {
            for (int z = -8; z <= 8; z++) {
                // The ceiling at y0 rewrites the ground floor's planks over x -7..7, z -8..8 with
                // the same dark oak planks.
                setzeBlock(level, startPos.offset(x, 0, z), Blocks.DARK_OAK_PLANKS.defaultBlockState());
            }
        }

        // Treppe in den Keller
        for (int x = -6; x <= -5; x++) {
            // Clearing x -6..-5, z 4..8 from y0 to y2 removes the ground floor there and anything
            // standing on it, opening the stairwell with headroom above the upper steps.
            for (int z = 4; z <= 8; z++) {
                setzeBlock(level, startPos.offset(x, 0, z), Blocks.AIR.defaultBlockState());
                setzeBlock(level, startPos.offset(x, 1, z), Blocks.AIR.defaultBlockState());
                setzeBlock(level, startPos.offset(x, 2, z), Blocks.AIR.defaultBlockState());
            }
        }

        for (int x = -6; x <= -5; x++) {
            // The flight descends one block per step toward negative z, from y0 at z8 to y -4 at
            // z4, so the bottom step rests on the cellar floor at y -5; every step faces SOUTH,
            // its high side toward the ground-floor end.
            setzeBlock(level, startPos.offset(x, 0, 8), Blocks.DARK_OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
            setzeBlock(level, startPos.offset(x, -1, 7), Blocks.DARK_OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
            setzeBlock(level, startPos.offset(x, -2, 6), Blocks.DARK_OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
            setzeBlock(level, startPos.offset(x, -3, 5), Blocks.DARK_OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
            setzeBlock(level, startPos.offset(x, -4, 4), Blocks.DARK_OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
        }

        // Keller-Features (Training)
        setzeBlock(level, startPos.offset(-5, -4, -4), Blocks.TARGET.defaultBlockState());
        setzeBlock(level, startPos.offset(-5, -4, -2), Blocks.TARGET.defaultBlockState());
        setzeBlock(level, startPos.offset(-3, -4, -5), Blocks.OAK_FENCE.defaultBlockState());
        setzeBlock(level, startPos.offset(-3, -3, -5), Blocks.HAY_BLOCK.defaultBlockState());

        // Lager
        setzeBlock(level, startPos.offset(4, -4, -5), Blocks.BARREL.defaultBlockState());
        setzeBlock(level, startPos.offset(5, -4, -5), Blocks.CHEST.defaultBlockState());
        setzeBlock(level, startPos.offset(5, -4, -3), Blocks.BARREL.defaultBlockState());

        // Licht unten
        setzeBlock(level, startPos.offset(0, -1, 0), Blocks.SOUL_LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
        // Soul lanterns hang at y -1 from the y0 ceiling.
        setzeBlock(level, startPos.offset(-5, -1, 3), Blocks.SOUL_LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
        setzeBlock(level, startPos.offset(5, -1, 3), Blocks.SOUL_LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
    }

    /**
     * Places furnishings and outdoor plants. It runs after the structural steps, and their
     * clearing boxes cover the indoor spots, so running it earlier would lose these blocks.
     */
    private static void baueEinrichtung(ServerLevelAccessor level, BlockPos startPos) {
        // Banner
        setzeBlock(level, startPos.offset(-3, 3, -9), Blocks.PINK_BANNER.defaultBlockState());
        setzeBlock(level, startPos.offset(3, 3, -9), Blocks.PINK_BANNER.defaultBlockState());

        // Pflanzen
        setzeBlock(level, startPos.offset(-6, 1, -8), Blocks.POTTED_PINK_TULIP.defaultBlockState());
        setzeBlock(level, startPos.offset(6, 1, -8), Blocks.POTTED_CHERRY_SAPLING.defaultBlockState());

        // Lesepult und Kartentisch
        setzeBlock(level, startPos.offset(-2, 1, 1), Blocks.LECTERN.defaultBlockState());
        // Lectern and cartography table sit at z 1, one row behind Anna's spot at z 0.
        setzeBlock(level, startPos.offset(2, 1, 1), Blocks.CARTOGRAPHY_TABLE.defaultBlockState());

        // Kirschblätter an den Außenwänden; persistent, since no log is near them
        for (int y = 2; y <= 3; y++) {
            setzeBlock(level, startPos.offset(-9, y, -6), Blocks.CHERRY_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true));
            setzeBlock(level, startPos.offset(-9, y, 2), Blocks.CHERRY_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true));
            setzeBlock(level, startPos.offset(9, y, -6), Blocks.CHERRY_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true));
            setzeBlock(level, startPos.offset(9, y, 2), Blocks.CHERRY_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true));
        }

        // Eigener Baum-Spawn (außerhalb des Gebäudes)
        BlockPos baum = startPos.offset(-10, 0, -15);
        // The tree stands at x -10, z -15, west of the porch clearing at x -6..6 and north of the
        // hall.
        for (int y = 0; y <= 4; y++) {
            setzeBlock(level, baum.offset(0, y, 0), Blocks.CHERRY_LOG.defaultBlockState());
        }
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                for (int y = 3; y <= 5; y++) {
                    // The leaves form a diamond around (0, 4, 0) of the tree: a cell is kept when
                    // |x| + |z| + |y - 4| ≤ 4. At y4 all 25 cells of the 5 x 5 square pass; at y3
                    // and y5 the four corners with |x| + |z| = 4 drop out, leaving 21 each.
                    if (Math.abs(x) + Math.abs(z) + Math.abs(y-4) <= 4) {
                        setzeBlock(level, baum.offset(x, y, z), Blocks.CHERRY_LEAVES.defaultBlockState());
                    }
                }
            }
        }
    }

    /**
     * Hanging lanterns sit one block below each ceiling: y4 under the y5 floor, y9 under the y10
     * roof deck, y -1 under the cellar ceiling. That makes 12, 9 and 8 lanterns. This runs after
     * the other build steps, so it overwrites whatever is at those spots.
     */
    private static void baueLichtSicherheit(ServerLevelAccessor level, BlockPos startPos) {
        // Erdgeschoss
        for (int x : new int[]{-5, 0, 5}) {
            // Four z rows of three x positions give the 12 ground-floor lanterns; the lanterns
            // baueErdgeschoss placed at z -3, 2 and 7 are off this grid and remain alongside it.
            for (int z : new int[]{-7, -2, 3, 8}) {
                setzeBlock(level, startPos.offset(x, 4, z), Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
            }
        }
        // 2. Stock
        for (int x : new int[]{-4, 0, 4}) {
            // This grid repeats (0, 9, 0) from baueZweitenStock with the same state; that method's
            // (-5, 9, 5) and (5, 9, -5) are off the grid and remain.
            for (int z : new int[]{-5, 0, 5}) {
                setzeBlock(level, startPos.offset(x, 9, z), Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
            }
        }
        // Keller
        for (int x : new int[]{-5, 0, 5}) {
            // Of these nine spots, (0, -1, 0) repeats a lantern from baueKeller; baueKeller's
            // lanterns at (±5, -1, 3) are off this grid and remain.
            for (int z : new int[]{-5, 0, 5}) {
                // x -5, z 5 lies in the cellar stairwell, with no ceiling above it.
                if (x == -5 && z == 5) continue;
                setzeBlock(level, startPos.offset(x, -1, z), Blocks.SOUL_LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
            }
        }
    }

    public static void setzeGildenName(ServerLevelAccessor level, BlockPos startPos, String gildenName) {
        // The sign goes at z -11, just north of the wall at z -10 and above the door's upper half
        // at y2. baueEingang clears this spot, so if baueGebäude runs after this call, the sign is
        // lost.
        BlockPos schildPos = startPos.offset(0, 3, -11);
        // A wall sign with FACING NORTH hangs on the block south of it, here the wall at (0, 3,
        // -10), and shows its front toward the porch.
        setzeBlock(level, schildPos, Blocks.SPRUCE_WALL_SIGN.defaultBlockState().setValue(WallSignBlock.FACING, Direction.NORTH));
        
        // A null name throws here. An empty name splits into one empty part, which leaves both
        // lines empty.
        String[] teile = gildenName.split(" ");
        String zeile1;
        String zeile2;

        // split(" ") breaks only on single spaces. With three or more parts, the first two go on
        // line one and the rest on line two: "Order of the Rose" gives "Order of" / "the Rose".
        // Doubled spaces yield empty parts: "A  B" splits to ["A", "", "B"] and gives "A " / "B".
        // Fewer than three parts put the whole name on line one.
        if (teile.length >= 3) {
            zeile1 = teile[0] + " " + teile[1];
            zeile2 = String.join(" ", Arrays.copyOfRange(teile, 2, teile.length));
        } else {
            zeile1 = gildenName;
            zeile2 = "";
        }

        // Only the two top lines are written; nothing here shortens them, so a long line is
        // written as it is.
        setzeSchildText(level, schildPos, zeile1, zeile2);
    }

    /**
     * The step order matters: the second floor's y5 layer covers the top row of the ground-floor
     * walls, baueDach's clearing removes the y10 pillar tops, baueEingang cuts the overhang into
     * the north wall at y4, baueKeller opens its stairwell through the finished ground floor, and
     * the lantern grid overwrites whatever lies at its spots. Item removal comes last. Neither the
     * sign nor the NPCs are placed here; each has its own public method.
     */
    public static void baueGebäude(ServerLevelAccessor level, BlockPos startPos) {
        baueErdgeschoss(level, startPos);
        baueZweitenStock(level, startPos);
        baueDach(level, startPos);
        baueEingang(level, startPos);
        baueKeller(level, startPos);
        baueEinrichtung(level, startPos);
        baueLichtSicherheit(level, startPos);
        entferneDrops(level, startPos);
    }
}
