// Stand-in for Minecraft's net.minecraft.world.level.border.WorldBorder: plain, a square centre and size.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

public class WorldBorder {
    public static final double MAX_SIZE = 5.999997E7F;
    public static final double MAX_CENTER_COORDINATE = 2.9999984E7;

    private double centerX;
    private double centerZ;
    private double size = MAX_SIZE;

    public double getCenterX() {
        return this.centerX;
    }

    public double getCenterZ() {
        return this.centerZ;
    }

    public void setCenter(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
    }

    public double getSize() {
        return this.size;
    }

    /**
     * Stores the new size at once, while Minecraft's setSize also notifies the border's registered
     * listeners, which this stub does not have.
     */
    public void setSize(double size) {
        this.size = size;
    }

    public double getMinX() {
        return Mth.clamp(this.centerX - this.size / 2.0, -MAX_CENTER_COORDINATE, MAX_CENTER_COORDINATE);
    }

    public double getMaxX() {
        return Mth.clamp(this.centerX + this.size / 2.0, -MAX_CENTER_COORDINATE, MAX_CENTER_COORDINATE);
    }

    public double getMinZ() {
        return Mth.clamp(this.centerZ - this.size / 2.0, -MAX_CENTER_COORDINATE, MAX_CENTER_COORDINATE);
    }

    public double getMaxZ() {
        return Mth.clamp(this.centerZ + this.size / 2.0, -MAX_CENTER_COORDINATE, MAX_CENTER_COORDINATE);
    }

    public boolean isWithinBounds(BlockPos pos) {
        return pos.getX() + 1 > this.getMinX() && pos.getX() < this.getMaxX() && pos.getZ() + 1 > this.getMinZ() && pos.getZ() < this.getMaxZ();
    }
}
