// Stand-in for the host (Minecraft with NeoForge), not served here: loads the mod as NeoForge
// does, then starts an integrated server with the overworld and the player Dev, and plays the
// client side in the same JVM.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    private static String modId;
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();

    private Launcher() {}

    public static void main(String[] args) throws IOException {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        Path world = args.length > 0 ? Path.of(args[0]) : Files.createTempDirectory("gilde-world");
        MinecraftServer server = start(world);
        new Console(server).run(System.in);
    }

    /** The mod is loaded once per JVM; each call starts a new server on the world folder. */
    public static synchronized MinecraftServer start(Path worldFolder) {
        if (modId == null) {
            loadMod();
        }
        MinecraftServer server = new MinecraftServer(worldFolder);
        join(server, "Dev");
        return server;
    }

    public static List<Class<?>> subscribers() {
        return SUBSCRIBERS;
    }

    /** A player joins (PlayerLoggedInEvent) or, when already there, is switched to. */
    public static ServerPlayer join(MinecraftServer server, String name) {
        Minecraft.getInstance().setScreen(null);
        ServerPlayer player = server.getPlayers().stream()
                .filter(p -> p.getGameProfile().getName().equals(name)).findFirst().orElse(null);
        boolean neu = player == null;
        if (neu) {
            GameProfile profile = new GameProfile(
                    UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
            player = new ServerPlayer(server, server.overworld(), profile);
            // A new player is placed at 0.5, 64, 0.5 in the overworld, whereas Minecraft puts a
            // first-time player near the world spawn point.
            player.setPos(0.5, 64, 0.5);
            server.loadPlayer(player);
            server.getPlayers().add(player);
            server.overworld().addPlayer(player);
            Minecraft.getInstance().getConnection().addPlayer(profile);
        }
        server.setClientPlayer(player);
        // The client's player is the ServerPlayer itself, whereas in Minecraft the client holds a
        // separate LocalPlayer.
        Minecraft.getInstance().player = player;
        if (neu) {
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }
        PacketDistributor.runPending();
        return player;
    }

    private static void loadMod() {
        try {
            URL toml = Launcher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
            if (toml == null) {
                throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
            }
            String text;
            try (InputStream in = toml.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Only the first modId in the toml is loaded, while NeoForge loads every [[mods]]
            // entry it lists.
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            if (!matcher.find()) {
                throw new IllegalStateException("mods.toml names no modId");
            }
            String id = matcher.group(1);

            Class<?> modClass = null;
            for (String name : classNames(toml)) {
                Class<?> cls = Class.forName(name, false, Launcher.class.getClassLoader());
                Mod mod = cls.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(id)) {
                    modClass = cls;
                }
                EventBusSubscriber subscriber = cls.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(id)) {
                    SUBSCRIBERS.add(cls);
                }
            }
            if (modClass == null) {
                throw new IllegalStateException("No @Mod(\"" + id + "\") class");
            }

            IEventBus modBus = BusBuilder.builder().build();
            construct(modClass, modBus, new ModContainer(id, modBus));
            for (Class<?> cls : SUBSCRIBERS) {
                EventBusSubscriber subscriber = cls.getAnnotation(EventBusSubscriber.class);
                if (Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(cls);
                }
            }

            // Vanilla entries first, then the mod's DeferredRegisters through the registry events.
            Blocks.AIR.getClass();
            Items.AIR.getClass();
            EntityType.ZOMBIE.getClass();
            for (Registry<?> registry : BuiltInRegistries.ALL) {
                modBus.post(new RegisterEvent(registry));
            }
            // Default attributes are set only for these listed vanilla types, whereas vanilla
            // Minecraft fills them for every living entity type.
            for (EntityType<?> type : List.of(EntityType.ZOMBIE, EntityType.SKELETON, EntityType.PILLAGER, EntityType.CREEPER)) {
                DefaultAttributes.put(type, Monster.createMonsterAttributes().build());
            }
            DefaultAttributes.put(EntityType.COW, PathfinderMob.createMobAttributes().add(Attributes.MAX_HEALTH, 10.0).build());
            DefaultAttributes.put(EntityType.LLAMA, Llama.createAttributes().build());
            DefaultAttributes.put(EntityType.PLAYER, Player.createAttributes().build());
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new RegisterPayloadHandlersEvent());
            if (FMLEnvironment.dist == Dist.CLIENT) {
                Client.registerRenderers(modBus);
            }
            modId = id;
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }

    /** Constructs the @Mod class with the parameters it declares. */
    private static void construct(Class<?> modClass, IEventBus modBus, ModContainer container) throws ReflectiveOperationException {
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes()).map(type -> {
            if (type == IEventBus.class) {
                return modBus;
            }
            if (type == ModContainer.class) {
                return container;
            }
            if (type == Dist.class) {
                return FMLEnvironment.dist;
            }
            throw new IllegalStateException("Unsupported @Mod constructor parameter " + type);
        }).toArray();
        constructor.newInstance(args);
    }

    /** Every class in the class folder or jar that holds the mods.toml. */
    private static List<String> classNames(URL toml) throws IOException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class"))
                        .forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
            }
            return names;
        }
        Path root;
        try {
            root = Path.of(toml.toURI()).getParent().getParent();
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                String rel = root.relativize(p).toString();
                names.add(rel.substring(0, rel.length() - 6).replace(java.io.File.separatorChar, '.'));
            });
        }
        return names;
    }
}
