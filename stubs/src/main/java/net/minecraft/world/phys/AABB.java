// Stand-in for Minecraft's net.minecraft.world.phys.AABB: plain, only what the mod uses (each axis is sorted).
package net.minecraft.world.phys;

public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    /**
     * Bounds are compared with ==, so 0.0 equals -0.0 here, unlike Minecraft's AABB, which uses
     * Double.compare.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof AABB b && b.minX == this.minX && b.minY == this.minY && b.minZ == this.minZ
            && b.maxX == this.maxX && b.maxY == this.maxY && b.maxZ == this.maxZ;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new double[] {this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ});
    }

    @Override
    public String toString() {
        return "AABB[" + this.minX + ", " + this.minY + ", " + this.minZ + "] -> [" + this.maxX + ", " + this.maxY + ", " + this.maxZ + "]";
    }
}
