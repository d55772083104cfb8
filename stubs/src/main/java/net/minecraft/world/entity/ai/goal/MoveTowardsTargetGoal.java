// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsTargetGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private final float within;
    private LivingEntity target;

    public MoveTowardsTargetGoal(PathfinderMob mob, double speedModifier, float within) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.within = within;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        target = mob.getTarget();
        return target != null && target.distanceToSqr(mob) <= within * within;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone() && target.isAlive() && target.distanceToSqr(mob) < within * within;
    }

    @Override
    public void start() {
        // Paths straight to the target; Minecraft's goal heads for a random position picked toward
        // it.
        mob.getNavigation().moveTo(target, speedModifier);
    }

    @Override
    public void stop() {
        target = null;
    }
}
