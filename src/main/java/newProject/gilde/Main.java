/*
 * Builds the mod's deferred registers for blocks, items and world features in the "gilde"
 * namespace, declares the holders as static fields, and attaches everything to the mod event bus
 * when the loader calls the constructor. Each holder's supplier runs only when its registry is
 * filled, so the fields are handles whose values exist only after registration. Entity types come
 * from two separate ModEntities classes. The attributes for five living types reach the game
 * through one listener on the same bus.
 */
package newProject.gilde;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import newProject.gilde.dungeon.DungeonRueckkehrBlock;
import newProject.gilde.dungeon.entity.custom.BoesesLamaEntity;
import newProject.gilde.dungeon.entity.custom.LamaBossEntity;
import newProject.gilde.entity.ModEntities;
import newProject.gilde.entity.custom.GildenmeisterEntity;
import newProject.gilde.entity.custom.RezeptionistinEntity;
import newProject.gilde.entity.custom.SchmiedEntity;
import newProject.gilde.items.BriefItem;
import newProject.gilde.items.GildenkarteItem;
import newProject.gilde.items.LieferkarteItem;
import newProject.gilde.quests.QuestBlock;
import newProject.gilde.quests.QuestZettelItem;
import newProject.gilde.structure.GildenhalleFeature;

/**
 * Einstiegspunkt der Mod: registriert Blöcke, Items, das Gildenhallen-Feature, beide
 * Entity-Register und die Attribute der Wesen auf dem Mod-Bus.
 */
@Mod("gilde")
public class Main {
    /**
     * All three registers share the "gilde" namespace, so the names below become ids such as
     * gilde:gildencoin.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "gilde");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "gilde");
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "gilde");

    public static final DeferredHolder<Item, Item> GILDENCOIN =
            ITEMS.register("gildencoin", () -> new Item(new Item.Properties()));
    /**
     * Cards, quest notes, the letter and the map are limited to one per stack, so each copy sits
     * in its own slot.
     */
    public static final DeferredHolder<Item, GildenkarteItem> GILDENKARTE =
            ITEMS.register("gildenkarte", () -> new GildenkarteItem(new Item.Properties().stacksTo(1)));
    /**
     * Three quest notes of the same class, told apart only by their registry names.
     */
    public static final DeferredHolder<Item, QuestZettelItem> QUESTZETTEL_D =
            ITEMS.register("questzettel_d", () -> new QuestZettelItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, QuestZettelItem> QUESTZETTEL_E =
            ITEMS.register("questzettel_e", () -> new QuestZettelItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, QuestZettelItem> QUESTZETTEL_F =
            ITEMS.register("questzettel_f", () -> new QuestZettelItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, BriefItem> LIEFERBRIEF =
            ITEMS.register("lieferbrief", () -> new BriefItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, LieferkarteItem> LIEFERKARTE =
            ITEMS.register("lieferkarte", () -> new LieferkarteItem(new Item.Properties().stacksTo(1)));

    /**
     * noOcclusion stops this block from hiding the faces of the blocks next to it.
     */
    public static final DeferredHolder<Block, QuestBlock> QUESTBLOCK =
            BLOCKS.register("questblock", () -> new QuestBlock(BlockBehaviour.Properties.of().strength(1.0f).noOcclusion()));
    /**
     * QUESTBLOCK.get() is only called inside the supplier, which runs after blocks have been
     * registered; reading it at class load would find no value yet.
     */
    public static final DeferredHolder<Item, BlockItem> QUESTBLOCK_ITEM =
            ITEMS.register("questblock", () -> new BlockItem(QUESTBLOCK.get(), new Item.Properties()));
    /**
     * Hardness -1 makes the block impossible to mine, and a resistance of 3600000 matches
     * bedrock's, so explosions leave it standing.
     */
    public static final DeferredHolder<Block, DungeonRueckkehrBlock> DUNGEON_RETURN_BLOCK =
            BLOCKS.register("dungeon_return_block", () -> new DungeonRueckkehrBlock(BlockBehaviour.Properties.of().strength(-1.0f, 3600000.0f)));

    /**
     * The hall feature takes no configuration, so it is built with the empty configuration's
     * codec.
     */
    public static final DeferredHolder<Feature<?>, GildenhalleFeature> GILDENHALLE =
            FEATURES.register("gildenhalle", () -> new GildenhalleFeature(NoneFeatureConfiguration.CODEC));

    public Main(IEventBus modEventBus) {
        // Each register has to be attached here, before the registry events fire; an unattached
        // register leaves its holders without values.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        FEATURES.register(modEventBus);
        ModEntities.register(modEventBus);
        // The dungeon package has its own class with the same simple name, hence the fully
        // qualified call.
        newProject.gilde.dungeon.entity.ModEntities.register(modEventBus);
        modEventBus.addListener(Main::registriereAttribute);
    }

    // Ohne Attribute verweigert das Spiel, ein Lebewesen zu erzeugen
    private static void registriereAttribute(EntityAttributeCreationEvent event) {
        // Each entity type is paired with the attribute set built by its own class, so a type
        // added to either ModEntities class also needs a line here.
        event.put(ModEntities.REZEPTIONISTIN.get(), RezeptionistinEntity.createAttributes().build());
        event.put(ModEntities.GILDENMEISTER.get(), GildenmeisterEntity.createAttributes().build());
        event.put(ModEntities.SCHMIED.get(), SchmiedEntity.createAttributes().build());
        event.put(newProject.gilde.dungeon.entity.ModEntities.BOESES_LAMA.get(), BoesesLamaEntity.createAttributes().build());
        event.put(newProject.gilde.dungeon.entity.ModEntities.LAMA_BOSS.get(), LamaBossEntity.createAttributes().build());
    }
}
