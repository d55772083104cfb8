// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** What hurt an entity: the entity credited with it and the one that hit. */
public class DamageSource {
    private final String type;
    private final Entity causingEntity;
    private final Entity directEntity;

    public DamageSource(String type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public Entity getEntity() {
        return causingEntity;
    }
}
