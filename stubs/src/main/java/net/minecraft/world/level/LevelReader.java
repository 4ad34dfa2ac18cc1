// Stand-in for Minecraft's net.minecraft.world.level.LevelReader: plain, a BlockGetter that knows which positions are loaded.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    boolean hasChunkAt(BlockPos pos);
}
