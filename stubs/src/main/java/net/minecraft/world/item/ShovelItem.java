// Stand-in for Minecraft's net.minecraft.world.item.ShovelItem: turns a flattenable block into its path when used on it.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Flattens only grass blocks and dirt, and it plays no sound, does not wear the shovel and does
 * not put out campfires, all of which the game's shovel does.
 */
public class ShovelItem extends Item {
    protected static final Map<Block, BlockState> FLATTENABLES = new HashMap<>(Map.of(
            Blocks.GRASS_BLOCK, Blocks.DIRT_PATH.defaultBlockState(),
            Blocks.DIRT, Blocks.DIRT_PATH.defaultBlockState()));

    public ShovelItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        if (context.getClickedFace() == Direction.DOWN) {
            return InteractionResult.PASS;
        }
        BlockState flattened = FLATTENABLES.get(state.getBlock());
        BlockState result = null;
        if (flattened != null && level.getBlockState(pos.above()).isAir()) {
            result = flattened;
        }
        if (result != null) {
            level.setBlock(pos, result, 11);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
