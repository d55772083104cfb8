/*
 * Holds players of dungeon floor 1 inside a square reaching 500 blocks each way from the origin in
 * x and z. The check runs once a second, on every 20th tick of a server player in that dimension.
 * Anyone found beyond the square is moved to its edge at the same height and facing, and gets a
 * chat message.
 */
package newProject.gilde.dungeon;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "gilde")
public class DungeonBoundaryEvents {
    private static final double GRENZE = 500.0;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (player.tickCount % 20 != 0) {
            return;
        }

        if (!player.level().dimension().equals(DungeonDimension.FLOOR_1)) {
            return;
        }

        double x = player.getX();
        double z = player.getZ();

        if (Math.abs(x) <= GRENZE && Math.abs(z) <= GRENZE) {
            return;
        }

        // Each axis is clamped on its own, so x 612, z -30 becomes x 500, z -30.
        double neuesX = Math.max(-GRENZE, Math.min(GRENZE, x));
        double neuesZ = Math.max(-GRENZE, Math.min(GRENZE, z));

        player.teleportTo(
                player.serverLevel(),
                neuesX,
                player.getY(),
                neuesZ,
                player.getYRot(),
                player.getXRot()
        );

        player.sendSystemMessage(Component.literal("[Floor 1] A barrier blocks your path."));
    }
}
