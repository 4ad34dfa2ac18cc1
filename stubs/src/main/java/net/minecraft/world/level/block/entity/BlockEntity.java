// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity: plain, only its position (which BlockEntityMixin sets).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public abstract class BlockEntity {
    protected BlockPos worldPosition;

    protected BlockEntity(BlockPos pos) {
        this.worldPosition = pos;
    }

    public BlockPos getBlockPos() {
        return this.worldPosition;
    }
}
