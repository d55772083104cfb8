// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Walks straight at an entity, no path finding. */
public class PathNavigation {
    private final Mob mob;
    private Entity goal;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Always returns true in this stub, unlike Minecraft, which returns false when it finds no
     * path to the entity.
     */
    public boolean moveTo(Entity entity, double speed) {
        this.goal = entity;
        this.speed = speed;
        return true;
    }

    public void stop() {
        goal = null;
    }

    public boolean isDone() {
        return goal == null;
    }

    public void tick() {
        if (goal == null) {
            return;
        }
        double dx = goal.getX() - mob.getX();
        double dz = goal.getZ() - mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 1.0 || !goal.isAlive()) {
            stop();
            return;
        }
        double step = Math.min(distance - 1.0, speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        mob.setPos(mob.getX() + dx / distance * step, mob.getY(), mob.getZ() + dz / distance * step);
    }
}
