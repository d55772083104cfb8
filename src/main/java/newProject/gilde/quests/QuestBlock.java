package newProject.gilde.quests;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import newProject.gilde.gui.QuestbrettScreenOeffner;

/**
 * Wall-mounted quest board three blocks wide and two high. Each of the six cells is a QuestBlock
 * whose TEIL names its position; the UNTEN_MITTE cell is the anchor from which the others are
 * found.
 */
public class QuestBlock extends HorizontalDirectionalBlock {
    public static final MapCodec<QuestBlock> CODEC = simpleCodec(QuestBlock::new);
    public static final EnumProperty<QuestbrettTeil> TEIL = EnumProperty.create("teil", QuestbrettTeil.class);

    /**
     * Each shape is a 2-pixel thick panel on the wall side, opposite FACING; facing north the wall
     * is to the south, so z runs from 14 to 16.
     */
    private static final VoxelShape NORTH_SHAPE = Block.box(0, 0, 14, 16, 16, 16);
    private static final VoxelShape SOUTH_SHAPE = Block.box(0, 0, 0, 16, 16, 2);
    private static final VoxelShape EAST_SHAPE = Block.box(0, 0, 0, 2, 16, 16);
    private static final VoxelShape WEST_SHAPE = Block.box(14, 0, 0, 16, 16, 16);

    /**
     * Erstellt den Questbrett-Block.
     *
     * @param properties Block-Eigenschaften.
     */
    public QuestBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(TEIL, QuestbrettTeil.UNTEN_MITTE));
    }

    /**
     * Liefert den MapCodec für das Questbrett.
     *
     * @return Codec des Questbretts.
     */
    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    /**
     * Plant einen Tick ein, wenn die Wand hinter dem Questbrett nicht mehr stabil ist.
     *
     * @param state Aktueller Block-State.
     * @param direction Richtung der Nachbarveränderung.
     * @param nachbarState State des Nachbarblocks.
     * @param level Level des Blocks.
     * @param pos Aktuelle Position.
     * @param nachbarPos Position des Nachbarblocks.
     * @return Unveränderter State.
     */
    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState nachbarState, LevelAccessor level, BlockPos pos, BlockPos nachbarPos) {
        Direction facing = state.getValue(FACING);

        // Only a change on the wall side matters. Removal is deferred by one tick to tick(), which
        // takes down all six cells; the state is returned unchanged here.
        if (direction == facing.getOpposite()) {
            BlockPos wandPos = pos.relative(facing.getOpposite());
            boolean wandStabil = level.getBlockState(wandPos).isFaceSturdy(level, wandPos, facing);

            if (!wandStabil) {
                level.scheduleTick(pos, this, 1);
            }
        }

        return state;
    }

    /**
     * Bricht das ganze Questbrett ab, wenn die Wand hinter diesem Teil fehlt.
     *
     * @param state Aktueller Block-State.
     * @param level Server-Level des Blocks.
     * @param pos Position des Blocks.
     * @param random Zufallsgenerator der Tick-Planung.
     */
    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        Direction facing = state.getValue(FACING);

        // Rechecked because the wall may have been restored before the tick runs. One board item
        // is dropped at the anchor, whichever cell lost its wall.
        if (!hatStabileWand(level, pos, facing)) {
            BlockPos mitteUnten = findeMitteUnten(pos, state);
            Block.popResource(level, mitteUnten, new ItemStack(this));
            entferneQuestbrett(level, mitteUnten, state);
        }
    }

    /**
     * Liefert die Wand-Kollision passend zur Ausrichtung.
     *
     * @param state Aktueller Block-State.
     * @param level Block-Getter des Levels.
     * @param pos Position des Blocks.
     * @param context Kollisionskontext der Welt.
     * @return Form passend zur Wandausrichtung.
     */
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.getValue(FACING)) {
            case NORTH -> NORTH_SHAPE;
            case SOUTH -> SOUTH_SHAPE;
            case EAST -> EAST_SHAPE;
            case WEST -> WEST_SHAPE;
            // Never reached for a horizontal block, but it keeps the switch over Direction
            // complete.
            default -> NORTH_SHAPE;
        };
    }

    /**
     * Registriert Ausrichtung und Quadranten-Eigenschaft.
     *
     * @param builder State-Definition des Blocks.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, TEIL);
    }

    /**
     * Prüft, ob das komplette 3x2-Tableau an der Wand platzierbar ist.
     *
     * @param context Platzierungskontext des Blocks.
     * @return Default-State des Unterteils oder null, wenn nicht platzierbar.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The board faces the player; links and rechts are taken relative to this facing and must
        // match setPlacedBy, findeMitteUnten and entferneQuestbrett.
        Direction facing = context.getHorizontalDirection().getOpposite();
        Direction links = facing.getClockWise();
        Direction rechts = facing.getCounterClockWise();
        BlockPos mitteUnten = context.getClickedPos();

        // The clicked cell itself is not checked here; only the other five must be replaceable.
        boolean platzFrei = context.getLevel().getBlockState(mitteUnten.relative(links)).canBeReplaced()
                && context.getLevel().getBlockState(mitteUnten.relative(rechts)).canBeReplaced()
                && context.getLevel().getBlockState(mitteUnten.above()).canBeReplaced()
                && context.getLevel().getBlockState(mitteUnten.relative(links).above()).canBeReplaced()
                && context.getLevel().getBlockState(mitteUnten.relative(rechts).above()).canBeReplaced();

        // Every one of the six cells needs a sturdy wall face behind it, not just the anchor.
        boolean wandStabil = hatStabileWand(context.getLevel(), mitteUnten, facing)
                && hatStabileWand(context.getLevel(), mitteUnten.relative(links), facing)
                && hatStabileWand(context.getLevel(), mitteUnten.relative(rechts), facing)
                && hatStabileWand(context.getLevel(), mitteUnten.above(), facing)
                && hatStabileWand(context.getLevel(), mitteUnten.relative(links).above(), facing)
                && hatStabileWand(context.getLevel(), mitteUnten.relative(rechts).above(), facing);

        if (platzFrei && wandStabil) {
            return this.defaultBlockState()
                    .setValue(FACING, facing)
                    .setValue(TEIL, QuestbrettTeil.UNTEN_MITTE);
        }

        // Returning null makes the placement fail.
        return null;
    }

    /**
     * Platziert die übrigen fünf Questbrett-Bereiche nach dem Setzen des Unterteils.
     *
     * @param level Level des Blocks.
     * @param pos Position des Unterteils.
     * @param state Aktueller Block-State.
     * @param placer Platzierende Entität.
     * @param stack Platziertes Item.
     */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);

        Direction facing = state.getValue(FACING);
        Direction links = facing.getClockWise();
        Direction rechts = facing.getCounterClockWise();

        // Flag 3 updates neighbours and sends the change to clients. Every cell placed here gets
        // the same FACING as the anchor.
        level.setBlock(pos.relative(links), state.setValue(TEIL, QuestbrettTeil.UNTEN_LINKS), 3);
        level.setBlock(pos.relative(rechts), state.setValue(TEIL, QuestbrettTeil.UNTEN_RECHTS), 3);
        level.setBlock(pos.above(), state.setValue(TEIL, QuestbrettTeil.OBEN_MITTE), 3);
        level.setBlock(pos.relative(links).above(), state.setValue(TEIL, QuestbrettTeil.OBEN_LINKS), 3);
        level.setBlock(pos.relative(rechts).above(), state.setValue(TEIL, QuestbrettTeil.OBEN_RECHTS), 3);
    }

    private boolean hatStabileWand(LevelReader level, BlockPos pos, Direction facing) {
        BlockPos wandPos = pos.relative(facing.getOpposite());
        return level.getBlockState(wandPos).isFaceSturdy(level, wandPos, facing);
    }

    private BlockPos findeMitteUnten(BlockPos pos, BlockState state) {
        Direction facing = state.getValue(FACING);
        Direction links = facing.getClockWise();
        Direction rechts = facing.getCounterClockWise();

        // Inverse of the offsets used in setPlacedBy; the switch lists every QuestbrettTeil, so a
        // new constant must get a case here.
        return switch (state.getValue(TEIL)) {
            case UNTEN_MITTE -> pos;
            case UNTEN_LINKS -> pos.relative(rechts);
            case UNTEN_RECHTS -> pos.relative(links);
            case OBEN_MITTE -> pos.below();
            case OBEN_LINKS -> pos.below().relative(rechts);
            case OBEN_RECHTS -> pos.below().relative(links);
        };
    }

    /**
     * Entfernt beim Abbau alle sechs Quadranten und lässt außerhalb des Kreativmodus ein Questbrett fallen.
     *
     * @param level Level, in dem der Block liegt.
     * @param pos Position des angeklickten Questbrett-Teils.
     * @param state Block-State des angeklickten Teils.
     * @param player Spieler, der den Block abbaut.
     * @return Block-State aus der Basisklasse.
     */
    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // Server only; the client just runs the base behaviour. The drop goes to the anchor,
        // whichever cell was broken.
        if (!level.isClientSide()) {
            BlockPos mitteUnten = findeMitteUnten(pos, state);

            if (!player.isCreative()) {
                Block.popResource(level, mitteUnten, new ItemStack(this));
            }

            entferneQuestbrett(level, mitteUnten, state);
        }

        return super.playerWillDestroy(level, pos, state, player);
    }

    private void entferneQuestbrett(Level level, BlockPos mitteUnten, BlockState state) {
        Direction facing = state.getValue(FACING);
        Direction links = facing.getClockWise();
        Direction rechts = facing.getCounterClockWise();

        BlockPos[] teile = {
                mitteUnten,
                mitteUnten.relative(links),
                mitteUnten.relative(rechts),
                mitteUnten.above(),
                mitteUnten.relative(links).above(),
                mitteUnten.relative(rechts).above()
        };

        for (BlockPos teilPos : teile) {
            // Only cells that are still this block are removed, so other blocks at those positions
            // are left alone.
            if (level.getBlockState(teilPos).is(this)) {
                level.removeBlock(teilPos, false);
            }
        }
    }

    /**
     * Öffnet auf dem Server den Questbrett-Bildschirm.
     *
     * @param state Angeklickter Block-State.
     * @param level Level des Blocks.
     * @param pos Position des interagierten Questbretts.
     * @param player Spieler, der das Questbrett öffnet.
     * @param hitResult Trefferdaten der Interaktion.
     * @return Immer SUCCESS.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            QuestbrettScreenOeffner.oeffne(serverPlayer);
        }

        // SUCCESS is returned on both sides; the screen is only opened from the server side.
        return InteractionResult.SUCCESS;
    }
}
