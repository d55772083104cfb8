/*
 * When a player right-clicks the block, the server hands that player to
 * DungeonManager.verlasseDungeon, which takes them out of the dungeon.
 */
package newProject.gilde.dungeon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Rückkehrblock am Startplatz von Ebene 1: bringt den Spieler dorthin zurück, wo er den Dungeon
 * betreten hat.
 */
public class DungeonRueckkehrBlock extends Block {

    public DungeonRueckkehrBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server moves the player; on the client the check skips the call.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            DungeonManager.verlasseDungeon(serverPlayer);
        }

        // Returned on both sides, so the click is consumed even though only the server acts.
        return InteractionResult.SUCCESS;
    }
}
