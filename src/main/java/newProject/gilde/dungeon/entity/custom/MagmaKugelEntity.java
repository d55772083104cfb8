/*
 * A thrown projectile drawn as a magma cream item. On the server it deals 8 damage to any entity
 * it hits, then makes a small explosion and removes itself. Block hits explode as well.
 */
package newProject.gilde.dungeon.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import newProject.gilde.dungeon.entity.ModEntities;

public class MagmaKugelEntity extends ThrowableItemProjectile {
    public MagmaKugelEntity(EntityType<MagmaKugelEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Used by shooters; it looks up the registered type, so it works only after registration.
     */
    public MagmaKugelEntity(Level level, LivingEntity werfer) {
        super(ModEntities.MAGMA_KUGEL.get(), werfer, level);
    }

    @Override
    protected Item getDefaultItem() {
        return Items.MAGMA_CREAM;
    }

    @Override
    protected void onHit(HitResult treffer) {
        super.onHit(treffer);
        if (this.level().isClientSide) {
            return;
        }

        if (treffer instanceof EntityHitResult entityTreffer) {
            entityTreffer.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), 8.0f);
        }

        // Power 2.5 with no fire; ExplosionInteraction.NONE leaves blocks intact.
        this.level().explode(this, this.getX(), this.getY(), this.getZ(), 2.5f, false, Level.ExplosionInteraction.NONE);
        this.discard();
    }
}
