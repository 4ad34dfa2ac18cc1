// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter: plain, reads block and fluid states by position.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);

    FluidState getFluidState(BlockPos pos);
}
