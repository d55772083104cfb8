/*
 * Registers the three NPC entity types of the "gilde" namespace through one deferred register.
 * Each holder below stays unbound until register passes the register to the mod event bus and
 * registration has run. Calling get() on a holder is valid only after that point.
 */
package newProject.gilde.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import newProject.gilde.entity.custom.GildenmeisterEntity;
import newProject.gilde.entity.custom.RezeptionistinEntity;
import newProject.gilde.entity.custom.SchmiedEntity;

public class ModEntities {

    /**
     * The "gilde" namespace matches the modid the event subscribers use and the texture paths, so
     * the entries resolve as gilde:rezeptionistin, gilde:gildenmeister and gilde:schmied.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(
            Registries.ENTITY_TYPE, "gilde");

    /**
     * All three types share MobCategory.MISC and a hitbox 0.6 blocks wide and 1.95 high. The
     * supplier builds the type lazily when registration runs, and the id given to build repeats
     * the registry path.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<RezeptionistinEntity>> REZEPTIONISTIN =
            ENTITY_TYPES.register("rezeptionistin",
                    () -> EntityType.Builder.of(RezeptionistinEntity::new, MobCategory.MISC)
                            .sized(0.6f, 1.95f)
                            .build("rezeptionistin"));

    public static final DeferredHolder<EntityType<?>, EntityType<GildenmeisterEntity>> GILDENMEISTER =
            ENTITY_TYPES.register("gildenmeister",
                    () -> EntityType.Builder.of(GildenmeisterEntity::new, MobCategory.MISC)
                            .sized(0.6f, 1.95f)
                            .build("gildenmeister"));

    public static final DeferredHolder<EntityType<?>, EntityType<SchmiedEntity>> SCHMIED =
            ENTITY_TYPES.register("schmied",
                    () -> EntityType.Builder.of(SchmiedEntity::new, MobCategory.MISC)
                            .sized(0.6f, 1.95f)
                            .build("schmied"));

    /**
     * Must be called with the mod event bus during mod construction, or none of the entity types
     * are ever registered.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
