/*
 * Registers the three entity types under the "gilde" namespace through one deferred register and
 * exposes each one as a supplier. A supplier resolves only after register has attached the
 * deferred register to the mod event bus and the registry has filled. Code that calls
 * MAGMA_KUGEL.get(), such as the thrown-projectile constructor of MagmaKugelEntity, must therefore
 * run after that.
 */
package newProject.gilde.dungeon.entity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

import newProject.gilde.dungeon.entity.custom.BoesesLamaEntity;
import newProject.gilde.dungeon.entity.custom.LamaBossEntity;
import newProject.gilde.dungeon.entity.custom.MagmaKugelEntity;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES
            = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "gilde");

    public static final Supplier<EntityType<BoesesLamaEntity>> BOESES_LAMA
            = ENTITY_TYPES.register("boeses_lama",
            () -> EntityType.Builder.of(BoesesLamaEntity::new, MobCategory.MONSTER)
                    .sized(0.9f, 1.87f)
                    .build("boeses_lama"));

    /**
     * The projectile is tracked by clients within 8 chunks and gets position updates every 10
     * ticks; the two monster types keep the builder defaults for both.
     */
    public static final Supplier<EntityType<MagmaKugelEntity>> MAGMA_KUGEL
            = ENTITY_TYPES.register("magma_kugel",
            () -> EntityType.Builder.<MagmaKugelEntity>of(MagmaKugelEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f)
                    .clientTrackingRange(8)
                    .updateInterval(10)
                    .build("magma_kugel"));

    public static final Supplier<EntityType<LamaBossEntity>> LAMA_BOSS
            = ENTITY_TYPES.register("lama_boss",
            () -> EntityType.Builder.of(LamaBossEntity::new, MobCategory.MONSTER)
                    .sized(1.2f, 1.47f)
                    .build("lama_boss"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
