/*
 * A stationary blacksmith. Main registers createAttributes for it, and a single look goal turns it
 * towards players who come near.
 */
package newProject.gilde.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Der Schmied der Gilde. Steht an seinem Platz und schaut Spieler an; Klicks behandeln die Event-Klassen.
 */
public class SchmiedEntity extends PathfinderMob {

    public SchmiedEntity(EntityType<? extends SchmiedEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Takes the common mob attributes and adds 20 health and 0 movement speed, so it never wanders
     * off.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.0D);
    }

    @Override
    protected void registerGoals() {
        // The only goal, at priority 1: it watches a player up to 8 blocks away.
        this.goalSelector.addGoal(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }
}
