// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: plain, a list of boxes in block units.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean isEmpty() {
        for (AABB box : this.boxes) {
            if (box.maxX > box.minX && box.maxY > box.minY && box.maxZ > box.minZ) {
                return false;
            }
        }
        return true;
    }

    public List<AABB> toAabbs() {
        return this.boxes;
    }

    @Override
    public String toString() {
        return "VoxelShape" + this.boxes;
    }
}
