/*
 * Builds a small smithy around an origin block: stone shell, furnishings, then a north-side
 * entrance with a path, all placed relative to the origin's floor level. The public build method
 * runs these steps in a fixed order because later steps overwrite blocks from earlier ones. The
 * smith entity is spawned separately, after the blocks exist.
 */
package newProject.gilde.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import newProject.gilde.entity.ModEntities;
import newProject.gilde.entity.custom.SchmiedEntity;

public class SchmiedeBuilder {

	/**
	 * Flag 3 combines the neighbour-update and client-notify bits, so each placed block updates
	 * its neighbours and is sent to clients.
	 */
	private static void setzeBlock(ServerLevelAccessor level, BlockPos pos, BlockState state) {
		level.setBlock(pos, state, 3);
	}
	
	/**
	 * Clearing air first empties a 9x5x7 volume so terrain cannot remain inside; the floor, walls
	 * and roof then replace only the outer layer of that box.
	 */
	private static void baueSchmiede(ServerLevelAccessor level, BlockPos pos) {
//		Luftraum
		for (int x = -4; x <= 4; x++) {
			for (int y = 1; y <= 5; y++) {
				for (int z = -3; z <= 3; z++) {
					setzeBlock(level, pos.offset(x, y, z), Blocks.AIR.defaultBlockState());
				}
			}
		}
		
//		Boden
		for (int x = -4; x <= 4; x++) {
			for (int z = -3; z <= 3; z++) {
				setzeBlock(level, pos.offset(x, 0, z), Blocks.STONE_BRICKS.defaultBlockState());
			}
		}
		
//		Mauern
		for (int y = 1; y <= 4; y++) {
			for (int x = -4; x <= 4; x++) {
				setzeBlock(level, pos.offset(x, y, -3), Blocks.COBBLESTONE.defaultBlockState()); // NORDWAND
				setzeBlock(level, pos.offset(x, y, 3), Blocks.COBBLESTONE.defaultBlockState()); // SÜDWAND
			}
			for (int z = -3; z <= 3; z++) {
				setzeBlock(level, pos.offset(-4, y, z), Blocks.COBBLESTONE.defaultBlockState()); // WESTWAND
				setzeBlock(level, pos.offset(4, y, z), Blocks.COBBLESTONE.defaultBlockState()); // OSTWAND
			}
		}
		
//		Tür
		setzeBlock(level, pos.offset(0, 1, -3), Blocks.SPRUCE_DOOR.defaultBlockState().setValue(DoorBlock.FACING, Direction.SOUTH));
		// The door halves overwrite cobblestone from the north wall at z = -3, so this step must
		// come after the walls are built.
		setzeBlock(level, pos.offset(0, 2, -3), Blocks.SPRUCE_DOOR.defaultBlockState().setValue(DoorBlock.FACING, Direction.SOUTH).setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER));
		
//		Dach
		for (int x = -5; x <= 5; x++) {
			for (int z = -4; z <= 4; z++) {
				setzeBlock(level, pos.offset(x, 5, z), Blocks.DARK_OAK_SLAB.defaultBlockState());
			}
		}
		
//		Schornstein
		for (int y = 3; y <= 7; y++) {
			setzeBlock(level, pos.offset(3, y, 2), Blocks.BRICKS.defaultBlockState());
		}
	}
	
	/**
	 * The magma block and iron bars sit directly below the chimney column, and the lantern hangs
	 * at height 4 under the roof.
	 */
	private static void baueEinrichtung(ServerLevelAccessor level, BlockPos pos) {
//		Schmiedebereich
		setzeBlock(level, pos.offset(2, 1, 2), Blocks.BLAST_FURNACE.defaultBlockState());
		setzeBlock(level, pos.offset(3, 1, 2), Blocks.MAGMA_BLOCK.defaultBlockState());
		setzeBlock(level, pos.offset(3, 2, 2), Blocks.IRON_BARS.defaultBlockState());
		setzeBlock(level, pos.offset(0, 1, 2), Blocks.ANVIL.defaultBlockState());
		setzeBlock(level, pos.offset(-2, 1, 2), Blocks.CRAFTING_TABLE.defaultBlockState());
		
//		Lager
		setzeBlock(level, pos.offset(2, 1, -2), Blocks.BARREL.defaultBlockState());
		setzeBlock(level, pos.offset(3, 1, -2), Blocks.CHEST.defaultBlockState());
		
//		Licht
		setzeBlock(level, pos.offset(0, 4, 0), Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true));
	}
	
	/**
	 * The entrance lies outside the north wall in front of the door: a 3x3 landing at z -6 to -4
	 * flanked by stairs on three sides, with slabs filling the two front corners.
	 */
	private static void baueEingang(ServerLevelAccessor level, BlockPos pos) {
//		Eingangstreppe / 3x3
		for (int x = -1; x <= 1; x++) {
			for (int z = -6; z <= -4; z++) {
				setzeBlock(level, pos.offset(x, 0, z), Blocks.STONE_BRICKS.defaultBlockState());
			}
		}
		
//		Eingangstreppe / Treppe vorne
		for (int x = -1; x <= 1; x++) {
			setzeBlock(level, pos.offset(x, 0, -7), Blocks.STONE_BRICK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
		}
		
//		Treppe links
		for (int z = -6; z <= -4; z++) {
			setzeBlock(level, pos.offset(-2, 0, z), Blocks.STONE_BRICK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
		}
		
//		Treppe rechts
		for (int z = -6; z <= -4; z++) {
			setzeBlock(level, pos.offset(2, 0, z), Blocks.STONE_BRICK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));
		}
		
//		Eingangstreppe / Slabs außen
		setzeBlock(level, pos.offset(2, 0, -7), Blocks.STONE_BRICK_SLAB.defaultBlockState());
		setzeBlock(level, pos.offset(-2, 0, -7), Blocks.STONE_BRICK_SLAB.defaultBlockState());

//		Weg
		for (int z = -10; z <= -4; z++) {
			setzeBlock(level, pos.offset(0, -1, z), Blocks.COBBLESTONE.defaultBlockState());
			setzeBlock(level, pos.offset(-1, -1, z), Blocks.GRAVEL.defaultBlockState());
			setzeBlock(level, pos.offset(1, -1, z), Blocks.GRAVEL.defaultBlockState());
		}
	}
	
	/**
	 * Spawns on the floor block at the origin's corner, with yaw 180 facing north toward the door.
	 * It is added through the accessor, so world generation puts it into the chunk being
	 * generated. If create returns null, no smith is added.
	 */
	public static void setzeSchmied(ServerLevelAccessor level, BlockPos pos) {
		SchmiedEntity schmied = ModEntities.SCHMIED.get().create(level.getLevel());
		
		if (schmied != null) {
			schmied.setPos(pos.getX(), pos.getY() + 1, pos.getZ());
			schmied.setYRot(180f);
			schmied.setYHeadRot(180f);
			schmied.setYBodyRot(180f);
			schmied.setCustomName(Component.literal("Blacksmith"));
			schmied.setCustomNameVisible(true);
			
			level.addFreshEntity(schmied);
		}
	}
	
	/**
	 * Furnishings must follow the shell, because clearing air would otherwise erase them; the
	 * entrance comes last and overlaps nothing inside.
	 */
	public static void baue(ServerLevelAccessor level, BlockPos startPos) {
		baueSchmiede(level, startPos);
		baueEinrichtung(level, startPos);
		baueEingang(level, startPos);
	}
	
}
