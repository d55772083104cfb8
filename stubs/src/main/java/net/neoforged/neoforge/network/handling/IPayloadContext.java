// Stand-in for the host (NeoForge), not served here: written from the mod's calls.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** The server player for server-bound payloads, the client's player for client-bound ones. */
    Player player();

    /** Runs the task on the receiving side's main thread, after the current action. */
    CompletableFuture<Void> enqueueWork(Runnable task);
}
