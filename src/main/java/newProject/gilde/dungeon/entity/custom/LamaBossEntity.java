/*
 * A boss monster whose damaging move is a timed stomp. StampfAngriffGoal starts the stomp when the
 * target is close, the server tick advances it, and a synced boolean tells clients to play the
 * stomp animation. The tick counter and the cooldown exist only on the server, and the flag is the
 * only state shared with clients. While the flag is set, the goal holds movement, so the boss
 * stands still.
 */
package newProject.gilde.dungeon.entity.custom;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LamaBossEntity extends Monster implements RangedAttackMob {
    /**
     * Sent to clients on each change; it stays true from the start of a stomp until STAMPF_DAUER
     * ticks have passed.
     */
    private static final EntityDataAccessor<Boolean> STAMPFT = SynchedEntityData.defineId(LamaBossEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * In ticks: damage lands on tick 20 of 25, then an 80-tick cooldown runs, so stomps start
     * roughly 105 ticks apart.
     */
    private static final int STAMPF_DAUER = 25;
    private static final int STAMPF_AUFSCHLAG_TICK = 20;
    private static final int STAMPF_ABKLINGZEIT = 80;
    private static final double STAMPF_REICHWEITE = 6.0D;

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState stompAnimationState = new AnimationState();
    public final AnimationState deathAnimationState = new AnimationState();

    private int idleAnimationTimeout = 0;
    private int stampfTicks;
    private int stampfAbklingzeit;

    public LamaBossEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new StampfAngriffGoal(this));
        this.goalSelector.addGoal(4, new MoveTowardsTargetGoal(this, 1.0D, 20.0F));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * The SCALE attribute of 2.0 enlarges the boss beyond the size registered for its type.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 100.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.5D)
                .add(Attributes.FOLLOW_RANGE, 20.0D)
                .add(Attributes.SCALE, 2.0);
    }

    @Override
    public void performRangedAttack(LivingEntity target, float distanzFaktor) {

    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(STAMPFT, false);
    }

    public boolean stampft() {
        return this.entityData.get(STAMPFT);
    }

    private void starteStampfattacke() {
        // A call while a stomp runs or during cooldown does nothing, so the tick counter cannot be
        // reset mid-stomp.
        if (this.stampft() || this.stampfAbklingzeit > 0) {
            return;
        }

        this.stampfTicks = 0;
        this.entityData.set(STAMPFT, true);
        this.getNavigation().stop();
    }

    private void aktualisiereStampfattacke() {
        // The cooldown counts down on every server tick, whether or not the boss is stomping,
        // which lets canUse see zero again.
        if (this.stampfAbklingzeit > 0) {
            this.stampfAbklingzeit--;
        }

        if (!this.stampft()) {
            return;
        }

        this.stampfTicks++;
        // Stopping the path and the horizontal velocity each tick pins the boss in place. Vertical
        // speed is kept, so gravity still acts.
        this.getNavigation().stop();
        this.setDeltaMovement(0.0D, this.getDeltaMovement().y, 0.0D);

        if (this.stampfTicks == STAMPF_AUFSCHLAG_TICK) {
            this.fuehreStampfschadenAus();
        }

        // Clearing the flag ends the goal through canContinueToUse and arms the cooldown.
        if (this.stampfTicks >= STAMPF_DAUER) {
            this.entityData.set(STAMPFT, false);
            this.stampfAbklingzeit = STAMPF_ABKLINGZEIT;
        }
    }

    private void fuehreStampfschadenAus() {
        // The box reaches 6 blocks sideways and 2 up and down; the loop then trims it to a
        // horizontal circle.
        AABB bereich = this.getBoundingBox().inflate(STAMPF_REICHWEITE, 2.0D, STAMPF_REICHWEITE);
        for (LivingEntity ziel : this.level().getEntitiesOfClass(LivingEntity.class, bereich, entity -> entity != this && entity.isAlive())) {
            double x = ziel.getX() - this.getX();
            double z = ziel.getZ() - this.getZ();
            double distanzQuadrat = x * x + z * z;
            // Corners are skipped: a target 4 blocks off along x and 5 along z has a squared
            // distance of 41, which is over 36, so it is left alone.
            if (distanzQuadrat > STAMPF_REICHWEITE * STAMPF_REICHWEITE) {
                continue;
            }

            ziel.hurt(this.damageSources().mobAttack(this), 12.0f);
            double laenge = Math.sqrt(distanzQuadrat);
            // A target almost exactly at the centre is hurt but not pushed, which avoids dividing
            // by a near-zero length.
            if (laenge > 0.01D) {
                ziel.push((x / laenge) * 1.2D, 0.45D, (z / laenge) * 1.2D);
            }
        }

        // This method runs only on the server; sendParticles forwards the particles to nearby
        // clients.
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.EXPLOSION, this.getX(), this.getY(), this.getZ(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
            serverLevel.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, this.getX(), this.getY(), this.getZ(), 18, 2.5D, 0.15D, 2.5D, 0.03D);
        }

        this.playSound(SoundEvents.GENERIC_EXPLODE.value(), 1.4f, 0.8f);
    }

    /**
     * The idle animation restarts when the timeout reaches zero, then the timeout counts down from
     * 40, so the animation replays every 41 client ticks.
     */
    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = 40;
            this.idleAnimationState.start(this.tickCount);
        } else {
            this.idleAnimationTimeout--;
        }
    }

    @Override
    public void tick() {
        super.tick();

        // Clients only drive animation states from the synced flag and deathTime; the stomp
        // timeline runs only on the server.
        if (this.level().isClientSide()) {
            setupAnimationStates();
            if (this.stampft()) {
                this.stompAnimationState.startIfStopped(this.tickCount);
            } else {
                this.stompAnimationState.stop();
            }

            if (this.deathTime > 0) {
                this.deathAnimationState.startIfStopped(this.tickCount);
            }
        } else {
            this.aktualisiereStampfattacke();
        }
    }

    /**
     * The goal holds MOVE and LOOK for the whole stomp, so the lower-priority approach and look
     * goals that use these flags pause until it ends.
     */
    private static class StampfAngriffGoal extends Goal {
        private final LamaBossEntity boss;

        private StampfAngriffGoal(LamaBossEntity boss) {
            this.boss = boss;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity ziel = this.boss.getTarget();
            return ziel != null
                    && ziel.isAlive()
                    && !this.boss.stampft()
                    && this.boss.stampfAbklingzeit == 0
                    && this.boss.distanceToSqr(ziel) <= STAMPF_REICHWEITE * STAMPF_REICHWEITE;
        }

        @Override
        public boolean canContinueToUse() {
            // The goal runs while the stomp flag is set and ends when the server clears the flag
            // after STAMPF_DAUER ticks.
            return this.boss.stampft();
        }

        @Override
        public void start() {
            this.boss.starteStampfattacke();
        }

        @Override
        public void tick() {
            // Keeps the boss facing its target during the stomp, turning at most 30 degrees per
            // tick on each axis.
            LivingEntity ziel = this.boss.getTarget();
            if (ziel != null) {
                this.boss.getLookControl().setLookAt(ziel, 30.0F, 30.0F);
            }
        }
    }
}
