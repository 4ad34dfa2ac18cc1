// Stand-in for Minecraft's net.minecraft.client.gui.components.debug.DebugEntryLookingAt: plain, only what the mod uses.
package net.minecraft.client.gui.components.debug;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.TypedInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;

public abstract class DebugEntryLookingAt {
    protected abstract void extractInfo(List<String> result, Level level, BlockPos pos);

    public abstract static class DebugEntryLookingAtState<OwnerType, StateType extends StateHolder<OwnerType, StateType> & TypedInstance<OwnerType>> extends DebugEntryLookingAt {
        protected abstract String getPrefix();

        protected abstract StateType getInstance(Level level, BlockPos pos);

        @Override
        protected void extractInfo(List<String> result, Level level, BlockPos pos) {
            StateType state = this.getInstance(level, pos);
            result.add(ChatFormatting.UNDERLINE + "Targeted " + this.getPrefix() + ": " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ());
            // The whole state goes on one line through its toString; Minecraft lists the id, each
            // property and the tags on separate lines.
            result.add(String.valueOf(state));
        }
    }

    public static class BlockStateInfo extends DebugEntryLookingAtState<Block, BlockState> {
        @Override
        protected String getPrefix() {
            return "Block";
        }

        @Override
        protected BlockState getInstance(Level level, BlockPos pos) {
            return level.getBlockState(pos);
        }
    }
}
