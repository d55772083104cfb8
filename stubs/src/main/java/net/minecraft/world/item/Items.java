// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

/** The vanilla items the mod names, with their vanilla ids. */
public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item IRON_SWORD = register("iron_sword", new Item(new Item.Properties().stacksTo(1)));
    public static final Item IRON_HELMET = register("iron_helmet", new Item(new Item.Properties().stacksTo(1)));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new Item(new Item.Properties().stacksTo(1)));
    public static final Item IRON_LEGGINGS = register("iron_leggings", new Item(new Item.Properties().stacksTo(1)));
    public static final Item IRON_BOOTS = register("iron_boots", new Item(new Item.Properties().stacksTo(1)));
    public static final Item MAGMA_CREAM = register("magma_cream", new Item(new Item.Properties()));

    static {
        // Every vanilla block but air, wall signs and potted plants has a block item of the same id.
        for (ResourceLocation id : BuiltInRegistries.BLOCK.keySet()) {
            String path = id.getPath();
            if (id.getNamespace().equals("minecraft") && !path.equals("air") && !path.contains("wall_") && !path.startsWith("potted_")) {
                // Each such block in the stub's registry gets an item, where Minecraft gives some
                // blocks, such as fire, none.
                register(path, new BlockItem(BuiltInRegistries.BLOCK.get(id), new Item.Properties()));
            }
        }
    }

    public static final Item ALLIUM = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("allium"));
    public static final Item AZURE_BLUET = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("azure_bluet"));
    public static final Item BLUE_ORCHID = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("blue_orchid"));
    public static final Item CORNFLOWER = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("cornflower"));
    public static final Item DANDELION = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("dandelion"));
    public static final Item LILY_OF_THE_VALLEY = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("lily_of_the_valley"));
    public static final Item OXEYE_DAISY = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("oxeye_daisy"));
    public static final Item POPPY = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("poppy"));
    public static final Item RED_TULIP = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("red_tulip"));
    public static final Item SUNFLOWER = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("sunflower"));

    private Items() {}

    private static Item register(String id, Item item) {
        Blocks.AIR.getClass();
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), item);
    }
}
