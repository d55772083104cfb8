// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * The vanilla blocks the mod names, with their vanilla ids and the properties the mod relies on:
 * full block or not, replaceable, air, fluid.
 */
public final class Blocks {
    /**
     * Properties here set only shape flags, while Minecraft's entries also set strength, sound and
     * map colour, none of which this stub keeps.
     */
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block DIRT = register("dirt", new Block(Properties.of()));
    /**
     * The grass block lacks Minecraft's SNOWY property here.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of()));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of()));
    public static final Block CALCITE = register("calcite", new Block(Properties.of()));
    /**
     * Logs, barrel, hay, blast furnace, chest, anvil, lectern, fences and sunflower are plain
     * Blocks here with no states, while Minecraft gives them axis, facing, connection or half
     * properties.
     */
    public static final Block DARK_OAK_LOG = register("dark_oak_log", new Block(Properties.of()));
    public static final Block DARK_OAK_PLANKS = register("dark_oak_planks", new Block(Properties.of()));
    public static final Block BARREL = register("barrel", new Block(Properties.of()));
    public static final Block STONE_BRICKS = register("stone_bricks", new Block(Properties.of()));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of()));
    public static final Block DEEPSLATE_BRICKS = register("deepslate_bricks", new Block(Properties.of()));
    public static final Block CHERRY_LEAVES = register("cherry_leaves", new LeavesBlock(Properties.of()));
    public static final Block GRAVEL = register("gravel", new Block(Properties.of()));
    public static final Block CHISELED_STONE_BRICKS = register("chiseled_stone_bricks", new Block(Properties.of()));
    public static final Block MOSS_BLOCK = register("moss_block", new Block(Properties.of()));
    public static final Block MOSSY_STONE_BRICKS = register("mossy_stone_bricks", new Block(Properties.of()));
    public static final Block TARGET = register("target", new Block(Properties.of()));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.of()));
    public static final Block CARTOGRAPHY_TABLE = register("cartography_table", new Block(Properties.of()));
    public static final Block BOOKSHELF = register("bookshelf", new Block(Properties.of()));
    public static final Block OAK_LOG = register("oak_log", new Block(Properties.of()));
    /**
     * Oak leaves are a plain Block here, so they lack PERSISTENT, unlike Minecraft, where they are
     * leaves like the cherry ones.
     */
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.of()));
    public static final Block MAGMA_BLOCK = register("magma_block", new Block(Properties.of()));
    public static final Block HAY_BLOCK = register("hay_block", new Block(Properties.of()));
    public static final Block CRAFTING_TABLE = register("crafting_table", new Block(Properties.of()));
    public static final Block CRACKED_STONE_BRICKS = register("cracked_stone_bricks", new Block(Properties.of()));
    public static final Block CHERRY_PLANKS = register("cherry_planks", new Block(Properties.of()));
    public static final Block CHERRY_LOG = register("cherry_log", new Block(Properties.of()));
    public static final Block BRICKS = register("bricks", new Block(Properties.of()));
    public static final Block BLAST_FURNACE = register("blast_furnace", new Block(Properties.of()));
    public static final Block LODESTONE = register("lodestone", new Block(Properties.of()));
    public static final Block CHEST = register("chest", new Block(Properties.of().noOcclusion()));
    public static final Block ANVIL = register("anvil", new Block(Properties.of().noOcclusion()));
    public static final Block LECTERN = register("lectern", new Block(Properties.of().noOcclusion()));
    public static final Block DIRT_PATH = register("dirt_path", new Block(Properties.of().noOcclusion()));
    public static final Block RED_CARPET = register("red_carpet", new Block(Properties.of().noOcclusion()));
    public static final Block BLUE_CARPET = register("blue_carpet", new Block(Properties.of().noOcclusion()));
    /**
     * The banner, pressure plate and target likewise lack their rotation, powered and power
     * properties here.
     */
    public static final Block PINK_BANNER = register("pink_banner", new Block(Properties.of().noOcclusion()));
    public static final Block POTTED_PINK_TULIP = register("potted_pink_tulip", new Block(Properties.of().noOcclusion()));
    public static final Block POTTED_CHERRY_SAPLING = register("potted_cherry_sapling", new Block(Properties.of().noOcclusion()));
    public static final Block CHERRY_PRESSURE_PLATE = register("cherry_pressure_plate", new Block(Properties.of().noOcclusion()));
    public static final Block DARK_OAK_FENCE = register("dark_oak_fence", new Block(Properties.of().noOcclusion()));
    public static final Block OAK_FENCE = register("oak_fence", new Block(Properties.of().noOcclusion()));
    public static final Block POPPY = register("poppy", new Block(Properties.of().noCollission()));
    public static final Block DANDELION = register("dandelion", new Block(Properties.of().noCollission()));
    public static final Block CORNFLOWER = register("cornflower", new Block(Properties.of().noCollission()));
    public static final Block OXEYE_DAISY = register("oxeye_daisy", new Block(Properties.of().noCollission()));
    public static final Block ALLIUM = register("allium", new Block(Properties.of().noCollission()));
    public static final Block AZURE_BLUET = register("azure_bluet", new Block(Properties.of().noCollission()));
    public static final Block BLUE_ORCHID = register("blue_orchid", new Block(Properties.of().noCollission()));
    public static final Block LILY_OF_THE_VALLEY = register("lily_of_the_valley", new Block(Properties.of().noCollission()));
    public static final Block RED_TULIP = register("red_tulip", new Block(Properties.of().noCollission()));
    public static final Block SUNFLOWER = register("sunflower", new Block(Properties.of().noCollission()));
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    public static final Block SHORT_GRASS = register("short_grass", new Block(Properties.of().noCollission().replaceable()));
    /**
     * Water here is a plain Block without the LEVEL property that Minecraft's water has.
     */
    public static final Block WATER = register("water", new Block(Properties.of().liquid()));
    public static final LanternBlock LANTERN = register("lantern", new LanternBlock(Properties.of().noOcclusion()));
    public static final LanternBlock SOUL_LANTERN = register("soul_lantern", new LanternBlock(Properties.of().noOcclusion()));
    public static final IronBarsBlock GLASS_PANE = register("glass_pane", new IronBarsBlock(Properties.of().noOcclusion()));
    public static final IronBarsBlock IRON_BARS = register("iron_bars", new IronBarsBlock(Properties.of().noOcclusion()));
    public static final DoorBlock SPRUCE_DOOR = register("spruce_door", new DoorBlock(Properties.of().noOcclusion()));
    public static final DoorBlock CHERRY_DOOR = register("cherry_door", new DoorBlock(Properties.of().noOcclusion()));
    public static final StairBlock CHERRY_STAIRS = register("cherry_stairs", new StairBlock(Properties.of().noOcclusion()));
    public static final StairBlock DARK_OAK_STAIRS = register("dark_oak_stairs", new StairBlock(Properties.of().noOcclusion()));
    public static final StairBlock STONE_BRICK_STAIRS = register("stone_brick_stairs", new StairBlock(Properties.of().noOcclusion()));
    public static final SlabBlock CHERRY_SLAB = register("cherry_slab", new SlabBlock(Properties.of().noOcclusion()));
    public static final SlabBlock DARK_OAK_SLAB = register("dark_oak_slab", new SlabBlock(Properties.of().noOcclusion()));
    public static final SlabBlock STONE_BRICK_SLAB = register("stone_brick_slab", new SlabBlock(Properties.of().noOcclusion()));
    public static final BedBlock RED_BED = register("red_bed", new BedBlock(Properties.of().noOcclusion()));
    public static final WallSignBlock SPRUCE_WALL_SIGN = register("spruce_wall_sign", new WallSignBlock(Properties.of().noCollission()));

    private Blocks() {}

    private static <B extends Block> B register(String id, B block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), block);
    }
}
