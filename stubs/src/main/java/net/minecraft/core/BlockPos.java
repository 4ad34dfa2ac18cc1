// Stand-in for Minecraft's net.minecraft.core.BlockPos: plain, only what the mod uses (BlockPosMixin re-declares SIZE_BITS_XZ).
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class BlockPos {
    private static final int SIZE_BITS_XZ = 1 + Mth.log2(Mth.smallestEncompassingPowerOfTwo(30000000));
    public static final int PACKED_HORIZONTAL_LENGTH = SIZE_BITS_XZ;
    public static final int PACKED_Y_LENGTH = 64 - 2 * PACKED_HORIZONTAL_LENGTH;
    private static final long PACKED_X_MASK = (1L << PACKED_HORIZONTAL_LENGTH) - 1L;
    private static final long PACKED_Y_MASK = (1L << PACKED_Y_LENGTH) - 1L;
    private static final long PACKED_Z_MASK = (1L << PACKED_HORIZONTAL_LENGTH) - 1L;
    private static final int Z_OFFSET = PACKED_Y_LENGTH;
    private static final int X_OFFSET = PACKED_Y_LENGTH + PACKED_HORIZONTAL_LENGTH;

    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(this.x + dx, this.y + dy, this.z + dz);
    }

    public BlockPos offset(BlockPos other) {
        return this.offset(other.getX(), other.getY(), other.getZ());
    }

    public BlockPos relative(Direction direction) {
        return this.offset(direction.getStepX(), direction.getStepY(), direction.getStepZ());
    }

    public BlockPos above() {
        return this.relative(Direction.UP);
    }

    public BlockPos below() {
        return this.relative(Direction.DOWN);
    }

    public BlockPos north() {
        return this.relative(Direction.NORTH);
    }

    public BlockPos south() {
        return this.relative(Direction.SOUTH);
    }

    public BlockPos west() {
        return this.relative(Direction.WEST);
    }

    public BlockPos east() {
        return this.relative(Direction.EAST);
    }

    public Vec3 getBottomCenter() {
        return Vec3.atBottomCenterOf(this);
    }

    public long asLong() {
        return asLong(this.x, this.y, this.z);
    }

    public static long asLong(int x, int y, int z) {
        long packed = 0L;
        packed |= ((long) x & PACKED_X_MASK) << X_OFFSET;
        packed |= ((long) y & PACKED_Y_MASK);
        return packed | ((long) z & PACKED_Z_MASK) << Z_OFFSET;
    }

    public static BlockPos of(long packed) {
        int x = (int) (packed << 64 - X_OFFSET - PACKED_HORIZONTAL_LENGTH >> 64 - PACKED_HORIZONTAL_LENGTH);
        int y = (int) (packed << 64 - PACKED_Y_LENGTH >> 64 - PACKED_Y_LENGTH);
        int z = (int) (packed << 64 - Z_OFFSET - PACKED_HORIZONTAL_LENGTH >> 64 - PACKED_HORIZONTAL_LENGTH);
        return new BlockPos(x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof BlockPos p && p.x == this.x && p.y == this.y && p.z == this.z;
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
    }
}
