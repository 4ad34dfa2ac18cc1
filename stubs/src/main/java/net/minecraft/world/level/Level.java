// Stand-in for Minecraft's net.minecraft.world.level.Level: plain, a map of block states (air where unset), a list of scheduled block ticks, and a map of redstone signals.
package net.minecraft.world.level;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.material.FluidState;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelReader {
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 319;
    private static final int MAX_LEVEL_SIZE = 30000000;

    private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};

    public final RandomSource random = RandomSource.create();
    private final boolean isClientSide;
    private final WorldBorder worldBorder = new WorldBorder();

    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();

    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();

    public final Map<BlockPos, Integer> signals = new HashMap<>();
    protected long gameTime;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return this.isClientSide;
    }

    @Nullable
    public MinecraftServer getServer() {
        // Always null here, while the game's server-side level returns its server.
        return null;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public WorldBorder getWorldBorder() {
        return this.worldBorder;
    }

    public long getGameTime() {
        return this.gameTime;
    }

    /**
     * The height range is fixed here at -64 to 319; the game takes it from the dimension.
     */
    public boolean isInWorldBounds(BlockPos pos) {
        return pos.getY() >= MIN_Y && pos.getY() <= MAX_Y
            && pos.getX() >= -MAX_LEVEL_SIZE && pos.getZ() >= -MAX_LEVEL_SIZE && pos.getX() < MAX_LEVEL_SIZE && pos.getZ() < MAX_LEVEL_SIZE;
    }

    /**
     * Answers from the world border here, while the game asks whether the chunk is loaded.
     */
    @Override
    public boolean hasChunkAt(BlockPos pos) {
        return this.worldBorder.isWithinBounds(pos);
    }

    public boolean isLoaded(BlockPos pos) {
        return this.hasChunkAt(pos);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return this.getBlockState(pos).getFluidState();
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return this.setBlock(pos, state, flags, 512);
    }

    /**
     * Here recursionLeft is ignored and only UPDATE_NEIGHBORS has an effect; the game also sends
     * client updates and runs block hooks.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (!this.isInWorldBounds(pos)) {
            return false;
        }
        BlockState old = this.getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            this.blocks.remove(pos);
        } else {
            this.blocks.put(pos, state);
        }
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            this.updateNeighborsAt(pos, old.getBlock());
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return this.setBlock(pos, state, Block.UPDATE_ALL);
    }

    /**
     * Always leaves air here, while the game leaves the old block's fluid, so the water of a
     * waterlogged block stays.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return this.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL | (isMoving ? 64 : 0));
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction direction : UPDATE_ORDER) {
            BlockPos neighbor = pos.relative(direction);
            this.getBlockState(neighbor).handleNeighborChanged(this, neighbor, block, null, false);
        }
    }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        for (ScheduledTick tick : this.scheduledTicks) {
            if (tick.pos().equals(pos) && tick.block() == block) {
                return;
            }
        }
        this.scheduledTicks.add(new ScheduledTick(pos, block, this.gameTime + delay));
    }

    /**
     * Reads a plain map and ignores the direction, while the game asks the block state at pos.
     */
    public int getSignal(BlockPos pos, Direction direction) {
        return this.signals.getOrDefault(pos, 0);
    }

    public int getBestNeighborSignal(BlockPos pos) {
        int best = 0;
        for (Direction direction : Direction.values()) {
            best = Math.max(best, this.getSignal(pos.relative(direction), direction));
            if (best >= 15) {
                return 15;
            }
        }
        return best;
    }

    protected record ScheduledTick(BlockPos pos, Block block, long triggerTick) {
    }

    public enum ExplosionInteraction implements StringRepresentable {
        NONE("none"),
        BLOCK("block"),
        MOB("mob"),
        TNT("tnt"),
        TRIGGER("trigger");

        public static final Codec<ExplosionInteraction> CODEC = StringRepresentable.fromEnum(ExplosionInteraction::values);
        private final String id;

        ExplosionInteraction(String id) {
            this.id = id;
        }

        @Override
        public String getSerializedName() {
            return this.id;
        }
    }
}
