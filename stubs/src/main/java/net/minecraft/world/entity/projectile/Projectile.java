// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Flies by its motion with gravity and drag, and hits the first living entity or solid block on its way. */
public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public Entity getOwner() {
        return owner;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 direction = new Vec3(x, y, z).normalize()
                .add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy);
        setDeltaMovement(direction.scale(velocity));
    }

    protected void onHit(HitResult result) {
    }

    @Override
    public void tick() {
        tickCount++;
        Vec3 from = position();
        Vec3 to = from.add(getDeltaMovement());
        // Only living entities are hit here; Minecraft's projectiles can also hit other pickable
        // entities.
        Optional<EntityHitResult> entityHit = level().getEntitiesOfClass(LivingEntity.class,
                        getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0),
                        e -> e != owner && e.isAlive())
                .stream()
                .filter(e -> e.getBoundingBox().inflate(0.3).clip(from, to).isPresent())
                .min(Comparator.comparingDouble(e -> e.distanceToSqr(from.x, from.y, from.z)))
                .map(EntityHitResult::new);
        if (entityHit.isPresent()) {
            onHit(entityHit.get());
        } else {
            BlockPos block = BlockPos.containing(to.x, to.y, to.z);
            // A block stops it only when its top face is sturdy; Minecraft tests the path against
            // the block's collision shape.
            if (level().getBlockState(block).isFaceSturdy(level(), block, Direction.UP)) {
                onHit(new BlockHitResult(to, Direction.UP, block, false));
            }
        }
        if (!isRemoved()) {
            setPos(to.x, to.y, to.z);
            setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -0.03, 0));
            if (tickCount > 200) {
                discard();
            }
        }
    }
}
