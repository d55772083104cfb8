// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

/** Swims up in fluids; the flat stand-in world has none at the surface. */
public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return !mob.level().getFluidState(mob.blockPosition()).isEmpty();
    }

    @Override
    public void tick() {
        mob.setPos(mob.getX(), mob.getY() + 0.04, mob.getZ());
    }
}
