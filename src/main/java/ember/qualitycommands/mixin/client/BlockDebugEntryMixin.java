/*
 * Adds the numeric global block state id of the looked-at block to the debug screen's looking-at
 * entry. The id is taken from `Block.BLOCK_STATE_REGISTRY`.
 */
package ember.qualitycommands.mixin.client;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.debug.DebugEntryLookingAt;
import net.minecraft.core.BlockPos;
import net.minecraft.core.TypedInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DebugEntryLookingAt.DebugEntryLookingAtState.class)
public class BlockDebugEntryMixin<OwnerType, StateType extends StateHolder<OwnerType, StateType> & TypedInstance<OwnerType>> {

    /**
     * Mixin replaces this placeholder with the target's real `getInstance`, so the null body is
     * never what runs.
     */
    @Shadow
    protected StateType getInstance(Level level, BlockPos pos) {
        return null;
    }

    @Inject(method = "extractInfo", at = @At("RETURN"), cancellable = true)
    public void extractInfoTweak(List<String> result, Level level, BlockPos blockPos, CallbackInfo ci) {
        // Fetches the state again at the same position after the original method has filled
        // `result`.
        StateType stateInstance = this.getInstance(level, blockPos);
        // The cast to `Object` permits the pattern match on a generic type; fluid states fail it
        // and add no line.
        if ((Object) stateInstance instanceof BlockState s) {
            // The line is underlined and appended last, for example "Id: 42" for a state with id
            // 42.
            result.add(ChatFormatting.UNDERLINE + "Id: " + Block.BLOCK_STATE_REGISTRY.getId(s));
        }
    }
}
