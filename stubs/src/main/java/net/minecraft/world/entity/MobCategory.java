// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER,
    CREATURE,
    MISC
}
