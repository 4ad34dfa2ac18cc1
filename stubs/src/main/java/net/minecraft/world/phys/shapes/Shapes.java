// Stand-in for Minecraft's net.minecraft.world.phys.shapes.Shapes: plain, shapes as lists of boxes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)));
    private static final VoxelShape EMPTY = new VoxelShape(List.of());

    public static VoxelShape empty() {
        return EMPTY;
    }

    public static VoxelShape block() {
        return BLOCK;
    }

    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        if (minX > maxX || minY > maxY || minZ > maxZ) {
            throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        }
        return create(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static VoxelShape create(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        if (maxX - minX < 1.0E-7 || maxY - minY < 1.0E-7 || maxZ - minZ < 1.0E-7) {
            return EMPTY;
        }
        return new VoxelShape(List.of(new AABB(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    /**
     * Keeps both box lists and drops only exact duplicates, so overlapping boxes stay separate;
     * Minecraft's Shapes.or merges them into one shape.
     */
    public static VoxelShape or(VoxelShape first, VoxelShape second) {
        if (first.isEmpty()) {
            return second;
        }
        if (second.isEmpty()) {
            return first;
        }
        List<AABB> boxes = new ArrayList<>(first.toAabbs());
        for (AABB box : second.toAabbs()) {
            if (!boxes.contains(box)) {
                boxes.add(box);
            }
        }
        return new VoxelShape(boxes);
    }
}
