// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/** Attacks the target from within the radius, once every interval ticks. */
public class RangedAttackGoal extends Goal {
    private final RangedAttackMob rangedMob;
    private final Mob mob;
    private final double speedModifier;
    private final int interval;
    private final float radius;
    private int attackTime = -1;

    public RangedAttackGoal(RangedAttackMob rangedMob, double speedModifier, int interval, float radius) {
        this.rangedMob = rangedMob;
        this.mob = (Mob) rangedMob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        this.radius = radius;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void stop() {
        attackTime = -1;
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        double distanceSqr = mob.distanceToSqr(target);
        mob.getLookControl().setLookAt(target, 30.0f, 30.0f);
        if (distanceSqr > radius * radius) {
            mob.getNavigation().moveTo(target, speedModifier);
            return;
        }
        mob.getNavigation().stop();
        // With attackTime starting at -1, this fires on the first tick in range and needs no line
        // of sight; Minecraft's goal first waits a distance-scaled delay and attacks only a target
        // it can see.
        if (--attackTime <= 0) {
            rangedMob.performRangedAttack(target, (float) Math.sqrt(distanceSqr) / radius);
            attackTime = interval;
        }
    }
}
