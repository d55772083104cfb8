// Stand-in for the host (Minecraft with NeoForge), not served here: the text console that plays
// the player's part, one command a line, as the README lists them.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class Console {
    private final MinecraftServer server;

    public Console(MinecraftServer server) {
        this.server = server;
    }

    /** Reads commands until quit or the end of input, then saves. */
    public void run(InputStream input) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().equals("quit")) {
                break;
            }
            execute(line);
        }
        server.saveAll();
    }

    /** One command; a failure is printed as refused, the console goes on. */
    public void execute(String line) {
        String trimmed = line.trim();
        if (trimmed.isEmpty() || trimmed.startsWith("#")) {
            return;
        }
        String[] a = trimmed.split("\\s+");
        try {
            command(a, trimmed);
            PacketDistributor.runPending();
        } catch (RuntimeException e) {
            Output.line("[host] " + a[0] + " failed: " + e);
        }
    }

    private ServerPlayer player() {
        return server.getClientPlayer();
    }

    private ServerLevel level() {
        return player().serverLevel();
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static String rest(String line, int words) {
        return line.split("\\s+", words + 1).length > words ? line.split("\\s+", words + 1)[words] : "";
    }

    private void command(String[] a, String line) {
        switch (a[0]) {
            case "gen" -> gen(a);
            case "tp" -> player().teleportTo(level(), Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]),
                    a.length > 4 ? Float.parseFloat(a[4]) : player().getYRot(), player().getXRot());
            case "where" -> Output.line(String.format(Locale.ROOT, "[where] %s %.2f %.2f %.2f health %.1f",
                    level().dimension().location(), player().getX(), player().getY(), player().getZ(), player().getHealth()));
            case "tick" -> {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) {
                    server.tick();
                    PacketDistributor.runPending();
                }
            }
            case "time" -> server.getAllLevels().forEach(l -> l.setDayTime(Long.parseLong(a[1])));
            case "give" -> give(a);
            case "hold" -> hold(a[1]);
            case "inv" -> inv();
            case "tooltip" -> tooltip();
            case "use" -> use(a);
            case "place" -> place(pos(a, 1));
            case "break" -> breakBlock(pos(a, 1));
            case "block" -> block(pos(a, 1));
            case "setblock" -> {
                Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(a[4]));
                if (block == null) {
                    Output.line("[host] unknown block " + a[4]);
                } else {
                    level().setBlock(pos(a, 1), block.defaultBlockState(), 3);
                }
            }
            case "spawn" -> spawn(a);
            case "kill" -> {
                Entity target = nearest(a[1], 16);
                if (target != null) {
                    target.hurt(player().damageSources().playerAttack(player()), Float.MAX_VALUE);
                }
            }
            case "tag" -> {
                Entity target = nearest(a[1], Double.MAX_VALUE);
                if (target != null) {
                    target.addTag(a[2]);
                }
            }
            case "entities" -> entities(a.length > 1 ? a[1] : null);
            case "die" -> player().die(player().damageSources().generic());
            case "join" -> Launcher.join(server, a[1]);
            case "screen" -> Client.screen();
            case "click" -> Client.click(rest(line, 1));
            case "close" -> {
                if (Minecraft.getInstance().screen == null) {
                    Output.line("[host] no screen open");
                } else {
                    Minecraft.getInstance().screen.onClose();
                }
            }
            case "hud" -> Client.hud();
            case "send" -> send(ResourceLocation.parse(a[1]));
            case "renderers" -> Client.renderers(level()).forEach(Output::line);
            case "save" -> server.saveAll();
            default -> Output.line("[host] unknown command " + a[0]);
        }
    }

    @SuppressWarnings("unchecked")
    private void gen(String[] a) {
        if (a[1].equals("hall")) {
            Feature<NoneFeatureConfiguration> feature = (Feature<NoneFeatureConfiguration>)
                    BuiltInRegistries.FEATURE.get(ResourceLocation.fromNamespaceAndPath("gilde", "gildenhalle"));
            if (feature == null) {
                Output.line("[host] no feature gilde:gildenhalle");
                return;
            }
            long seed = a.length > 5 ? Long.parseLong(a[5]) : 0L;
            boolean placed = feature.place(new FeaturePlaceContext<>(level(), RandomSource.create(seed), pos(a, 2), NoneFeatureConfiguration.INSTANCE));
            Output.line(placed ? "[gen] placed" : "[gen] not placed");
        } else if (a[1].equals("village")) {
            Structure structure = server.registryAccess().<Structure>registryOrThrow(Registries.STRUCTURE)
                    .get(ResourceLocation.fromNamespaceAndPath("gilde", "gildendorf"));
            if (structure == null) {
                Output.line("[host] no structure gilde:gildendorf");
                return;
            }
            BlockPos c = pos(a, 2);
            server.overworld().structureManager().addStart(new StructureStart(structure,
                    new BoundingBox(c.getX() - 24, c.getY() - 8, c.getZ() - 24, c.getX() + 24, c.getY() + 16, c.getZ() + 24)));
        } else {
            Output.line("[host] unknown gen " + a[1]);
        }
    }

    private void give(String[] a) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(a[1]));
        if (item == null || item == Items.AIR) {
            Output.line("[host] unknown item " + a[1]);
            return;
        }
        ItemStack stack = new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1);
        if (!player().getInventory().add(stack)) {
            player().drop(stack, false);
        }
    }

    private void hold(String id) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
        for (int i = 0; i < player().getInventory().getContainerSize(); i++) {
            ItemStack stack = player().getInventory().getItem(i);
            if (item == Items.AIR ? stack.isEmpty() : !stack.isEmpty() && stack.getItem() == item) {
                // Any slot can become the selected one here, including those past the hotbar,
                // whereas the game's selected slot stays within the nine hotbar slots.
                player().getInventory().selected = i;
                return;
            }
        }
        Output.line("[host] no " + id + " in the inventory");
    }

    private void inv() {
        for (int i = 0; i < player().getInventory().getContainerSize(); i++) {
            ItemStack stack = player().getInventory().getItem(i);
            if (!stack.isEmpty()) {
                CustomData data = stack.get(DataComponents.CUSTOM_DATA);
                Output.line("[inv] " + i + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + stack.getCount()
                        + (data == null ? "" : " " + data));
            }
        }
    }

    private void tooltip() {
        ItemStack stack = player().getMainHandItem();
        List<Component> lines = new ArrayList<>();
        // Only the item's own appendHoverText lines are printed, without the name line and the
        // other lines that the game's full tooltip adds.
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        lines.forEach(l -> Output.line("[tooltip] " + l.getString()));
    }

    private void use(String[] a) {
        switch (a[1]) {
            case "entity" -> {
                Entity target = nearest(a[2], 8);
                // Unlike the game, when the entity's interact passes, the held item's
                // interactLivingEntity is not tried next.
                if (target != null && !NeoForge.EVENT_BUS.post(
                        new PlayerInteractEvent.EntityInteract(player(), InteractionHand.MAIN_HAND, target)).isCanceled()) {
                    target.interact(player(), InteractionHand.MAIN_HAND);
                }
            }
            case "block" -> {
                BlockPos pos = pos(a, 2);
                // The block is used without the held item and without the RightClickBlock event,
                // whereas the game fires that event and tries the held item's useItemOn first.
                level().getBlockState(pos).useWithoutItem(level(), player(),
                        new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
            }
            case "item" -> {
                ItemStack stack = player().getMainHandItem();
                if (stack.isEmpty()) {
                    Output.line("[host] nothing in the main hand");
                } else {
                    // Item.use runs without a RightClickItem event, and the stack it returns is
                    // not put back in the hand as the game does.
                    stack.getItem().use(level(), player(), InteractionHand.MAIN_HAND);
                }
            }
            default -> Output.line("[host] unknown use " + a[1]);
        }
    }

    private void place(BlockPos pos) {
        ItemStack stack = player().getMainHandItem();
        if (!(stack.getItem() instanceof BlockItem blockItem)) {
            Output.line("[host] not holding a block");
            return;
        }
        BlockState old = level().getBlockState(pos);
        if (!old.canBeReplaced()) {
            Output.line("[host] the place is taken");
            return;
        }
        BlockState state = blockItem.getBlock().getStateForPlacement(new BlockPlaceContext(level(), player(), pos));
        if (state == null) {
            Output.line("[host] cannot place here");
            return;
        }
        level().setBlock(pos, state, 3);
        blockItem.getBlock().setPlacedBy(level(), pos, state, player(), stack);
        if (NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level(), pos, state, player())).isCanceled()) {
            level().setBlock(pos, old, 3);
            Output.line("[host] placing was cancelled");
            return;
        }
        // The stack always loses one block here, while the game keeps it for a player in creative
        // mode.
        stack.shrink(1);
    }

    private void breakBlock(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        if (state.isAir()) {
            Output.line("[host] nothing to break");
            return;
        }
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level(), pos, state, player())).isCanceled()) {
            Output.line("[host] breaking was cancelled");
            return;
        }
        state.getBlock().playerWillDestroy(level(), pos, state, player());
        level().removeBlock(pos, false);
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        // Only blocks of the minecraft namespace drop anything, and only their own item, whereas
        // the game drops by each block's loot table in every namespace, so stone gives stone here
        // rather than cobblestone.
        if (id.getNamespace().equals("minecraft") && state.getBlock().asItem() != Items.AIR) {
            Block.popResource(level(), pos, new ItemStack(state.getBlock().asItem()));
        }
    }

    private void block(BlockPos pos) {
        Output.line("[block] " + level().getBlockState(pos));
        if (level().getBlockEntity(pos) instanceof SignBlockEntity sign) {
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                lines.add(sign.getText(true).getMessage(i, false).getString());
            }
            Output.line("[sign] " + String.join(" | ", lines));
        }
    }

    private void spawn(String[] a) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(a[1]));
        if (type == null) {
            Output.line("[host] unknown entity type " + a[1]);
            return;
        }
        Entity entity = type.create(level());
        entity.setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
        level().addFreshEntity(entity);
    }

    private Entity nearest(String typeId, double range) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(typeId));
        Entity found = level().getAllEntities().stream()
                .filter(e -> e.getType() == type && e != player() && !e.isRemoved() && e.distanceToSqr(player()) <= range * range)
                .min(Comparator.comparingDouble(e -> e.distanceToSqr(player()))).orElse(null);
        if (found == null) {
            Output.line("[host] no " + typeId + " within " + (range == Double.MAX_VALUE ? "the level" : (int) range + " blocks"));
        }
        return found;
    }

    private void entities(String typeId) {
        for (Entity e : level().getAllEntities()) {
            String id = String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()));
            if (e.isRemoved() || typeId != null && !id.equals(typeId)) {
                continue;
            }
            String health = e instanceof LivingEntity living ? String.format(Locale.ROOT, " health %.1f", living.getHealth()) : "";
            Output.line(String.format(Locale.ROOT, "[entity] %s%s %.2f %.2f %.2f%s tags [%s]", id,
                    e.hasCustomName() ? " \"" + e.getCustomName().getString() + "\"" : "",
                    e.getX(), e.getY(), e.getZ(), health, e.getTags().stream().sorted().collect(Collectors.joining(", "))));
        }
    }

    /** The client sends a registered server-bound payload that has no fields. */
    private void send(ResourceLocation id) {
        PayloadRegistrar.Entry<?> entry = PayloadRegistrar.entries().get(id);
        if (entry == null || entry.toClient()) {
            Output.line("[host] no server-bound payload " + id);
            return;
        }
        CustomPacketPayload payload;
        try {
            payload = entry.codec().decode(new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess()));
        } catch (RuntimeException e) {
            Output.line("[host] " + id + " has fields");
            return;
        }
        PacketDistributor.sendToServer(payload);
    }
}
