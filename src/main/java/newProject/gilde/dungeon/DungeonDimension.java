/*
 * Registry key of dungeon floor 1's dimension, gilde:dungeon_floor_1, used to compare a player's
 * dimension and to fetch the level.
 */
package newProject.gilde.dungeon;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class DungeonDimension {
    public static final ResourceKey<Level> FLOOR_1 =
            ResourceKey.create(
                    Registries.DIMENSION,
                    ResourceLocation.fromNamespaceAndPath("gilde", "dungeon_floor_1")
            );
}
