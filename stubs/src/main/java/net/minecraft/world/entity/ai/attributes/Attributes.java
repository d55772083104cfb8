// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    /**
     * Gives only a default; Minecraft's ranged attributes also clamp values to a minimum and
     * maximum.
     */
    public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute("generic.max_health", 20.0));
    public static final Holder<Attribute> MOVEMENT_SPEED = Holder.direct(new Attribute("generic.movement_speed", 0.7));
    public static final Holder<Attribute> FOLLOW_RANGE = Holder.direct(new Attribute("generic.follow_range", 32.0));
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute("generic.attack_damage", 2.0));
    public static final Holder<Attribute> SCALE = Holder.direct(new Attribute("generic.scale", 1.0));

    private Attributes() {}
}
