/*
 * A llama subclass that keeps the llama's own goals and base attributes, adds player targeting and
 * stronger stats, and fires a MagmaKugelEntity instead of spit. The projectile's aim is computed
 * in performRangedAttack.
 */
package newProject.gilde.dungeon.entity.custom;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BoesesLamaEntity extends Llama {
    public BoesesLamaEntity(EntityType<? extends Llama> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Llama.createAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D)
                .add(Attributes.FOLLOW_RANGE, 20.0D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Added after super so the inherited llama goals stay; any player in sight becomes a
        // target at priority 2.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void performRangedAttack(LivingEntity target, float distanzFaktor) {
        MagmaKugelEntity kugel = new MagmaKugelEntity(this.level(), this);
        double x = target.getX() - this.getX();
        // The vertical offset runs from the projectile's spawn height rather than the llama's
        // feet, so the shot heads for the target's eyes.
        double y = target.getEyeY() - kugel.getY();
        double z = target.getZ() - this.getZ();
        double horizontaleDistanz = Math.sqrt(x * x + z * z);

        // The lift grows with horizontal distance to offset the drop: a target 10 blocks away at
        // equal height is shot along y 1.2. Speed is 1.35 and spread is 4.0.
        kugel.shoot(x, y + horizontaleDistanz * 0.12D, z, 1.35f, 4.0f);
        this.level().addFreshEntity(kugel);
        this.playSound(SoundEvents.LLAMA_SPIT, 1.0f, 0.7f);
    }
}
