// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource generic() {
        return new DamageSource(null);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(player);
    }

    public DamageSource thrown(Entity projectile, Entity thrower) {
        return new DamageSource(thrower);
    }
}
