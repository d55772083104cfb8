// Stand-in for the host (NeoForge), not served here: written from the mod's calls.
package net.neoforged.neoforge.network;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.CompletableFuture;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Payloads travel as bytes: encoded with the registered codec, decoded, handed to the handler. */
public final class PacketDistributor {
    private static final Deque<Runnable> PENDING = new ArrayDeque<>();

    private PacketDistributor() {}

    /**
     * Runs the work that handlers enqueued, in order, as the receiving side's next tick would;
     * the host calls it after each action.
     */
    public static void runPending() {
        Runnable task;
        while ((task = PENDING.poll()) != null) {
            task.run();
        }
    }

    /** The console plays one client: payloads for other players' clients go nowhere. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... more) {
        if (!player.getServer().isClientPlayer(player)) {
            return;
        }
        deliver(payload, true, player);
        for (CustomPacketPayload next : more) {
            deliver(next, true, player);
        }
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... more) {
        ServerPlayer player = (ServerPlayer) Minecraft.getInstance().player;
        deliver(payload, false, player);
        for (CustomPacketPayload next : more) {
            deliver(next, false, player);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload payload, boolean toClient, ServerPlayer player) {
        PayloadRegistrar.Entry<T> entry = (PayloadRegistrar.Entry<T>) PayloadRegistrar.entries().get(payload.type().id());
        if (entry == null || entry.toClient() != toClient) {
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered for this direction");
        }
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.getServer().registryAccess());
        entry.codec().encode(buf, (T) payload);
        T received = entry.codec().decode(buf);
        if (buf.isReadable()) {
            throw new IllegalStateException("Payload " + payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
        }
        entry.handler().handle(received, new IPayloadContext() {
            @Override
            public Player player() {
                return player;
            }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                CompletableFuture<Void> done = new CompletableFuture<>();
                PENDING.add(() -> {
                    task.run();
                    done.complete(null);
                });
                return done;
            }
        });
    }
}
