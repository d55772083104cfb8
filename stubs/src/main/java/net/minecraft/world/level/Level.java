// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

/**
 * Flat ground (bedrock at y -64, stone to 60, dirt 61..62, grass block at 63, air above) with
 * the blocks set since, block entities, entities, day time and scheduled ticks.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION,
            net.minecraft.resources.ResourceLocation.withDefaultNamespace("overworld"));
    public final boolean isClientSide = false;
    private final ResourceKey<Level> dimension;
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    protected long gameTime;
    private long dayTime;

    protected Level(MinecraftServer server, ResourceKey<Level> dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    @Override
    public RegistryAccess registryAccess() {
        return server.registryAccess();
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    @Override
    public int getMinBuildHeight() {
        return -64;
    }

    @Override
    public int getMaxBuildHeight() {
        return 320;
    }

    /** Loads nothing: the flat ground needs no chunk loading. */
    public void getChunk(int chunkX, int chunkZ) {
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        int y = pos.getY();
        if (y < -64 || y >= 64) {
            return Blocks.AIR.defaultBlockState();
        }
        if (y == -64) {
            return Blocks.BEDROCK.defaultBlockState();
        }
        if (y <= 60) {
            return Blocks.STONE.defaultBlockState();
        }
        return y <= 62 ? Blocks.DIRT.defaultBlockState() : Blocks.GRASS_BLOCK.defaultBlockState();
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Flag 3 (any flag without 16) calls updateShape on the six neighbours. */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight()) {
            return false;
        }
        BlockState old = getBlockState(pos);
        if (old.equals(state)) {
            return false;
        }
        blocks.put(pos.immutable(), state);
        // No onRemove or onPlace hook runs here, unlike Minecraft, which calls both when the block
        // changes.
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            BlockEntity blockEntity = state.getBlock().newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos.immutable(), blockEntity);
            }
        }
        // Only shape updates run in this stub; Minecraft also calls neighborChanged on the
        // neighbours when flag 1 is set, which never happens here.
        if ((flags & 16) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbourPos = pos.relative(direction);
                BlockState neighbour = getBlockState(neighbourPos);
                if (neighbour.isAir()) {
                    continue;
                }
                BlockState updated = neighbour.updateShape(direction.getOpposite(), state, this, neighbourPos, pos);
                if (!updated.equals(neighbour)) {
                    setBlock(neighbourPos, updated, flags);
                }
            }
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // Always leaves air and ignores isMoving; Minecraft puts back the fluid the block held,
        // such as the water of a waterlogged block.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        // Duplicates are all kept here; Minecraft drops a tick already scheduled for the same
        // block at the same position.
        scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay));
    }

    /** The y above the highest block that blocks motion (leaves skipped for NO_LEAVES). */
    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
            BlockState state = getBlockState(new BlockPos(x, y, z));
            boolean blocking = type == Heightmap.Types.WORLD_SURFACE ? !state.isAir()
                    : state.getBlock().properties().collision && !state.isAir() || state.getBlock().properties().liquid;
            if (blocking && type == Heightmap.Types.MOTION_BLOCKING_NO_LEAVES
                    && String.valueOf(net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(state.getBlock())).endsWith("_leaves")) {
                blocking = false;
            }
            if (blocking) {
                return y + 1;
            }
        }
        return getMinBuildHeight();
    }

    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    /** Living and removed-not-yet entities alike, in the order they were added. */
    public List<Entity> getAllEntities() {
        return List.copyOf(entities);
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && area.intersects(entity.getBoundingBox())) {
                T typed = type.cast(entity);
                if (filter.test(typed)) {
                    found.add(typed);
                }
            }
        }
        return found;
    }

    /** Printed on the console, not simulated. */
    public void explode(Entity source, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
        host.Output.line(String.format(java.util.Locale.ROOT, "[world] explosion %.1f %.1f %.1f %.1f", x, y, z, power));
    }

    /** Runs the entities but players (their level ticks them first), advances the game time, runs the scheduled block ticks now due (a delay of 1 runs on the next tick, as in the game), then advances the day time. */
    protected void tickWorld() {
        // Entities run before the clock and block ticks here; Minecraft's server level advances
        // time and runs scheduled ticks first, then entities.
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved() && !(entity instanceof net.minecraft.world.entity.player.Player)) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
        gameTime++;
        Iterator<ScheduledTick> it = scheduledTicks.iterator();
        List<ScheduledTick> due = new ArrayList<>();
        while (it.hasNext()) {
            ScheduledTick tick = it.next();
            if (tick.due <= gameTime) {
                due.add(tick);
                it.remove();
            }
        }
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos);
            if (state.is(tick.block) && this instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                state.tick(serverLevel, tick.pos, random);
            }
        }
        // Advances whether or not the daylight cycle rule is on, unlike Minecraft.
        dayTime++;
    }

    public enum ExplosionInteraction {
        NONE,
        BLOCK,
        MOB,
        TNT
    }

    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }
}
