/*
 * Mixin on BlockBehaviour that makes picking a block return the default stack of the item
 * registered under the same identifier as the block, whenever such an item exists.
 */
package ember.qualitycommands.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.class)
public class AbstractBlockMixin {
    /**
     * Placeholder body. Mixin links this to the target's real getSoundType, which BlockMixin calls
     * through inheritance.
     */
    @Shadow
    public SoundType getSoundType(BlockState state) {
        return null;
    }

    @Inject(method = "getCloneItemStack", at = @At(value = "RETURN"), cancellable = true)
    @SuppressWarnings("deprecation")
    private void getCustomPickStack(LevelReader world, BlockPos pos, BlockState state, boolean includeData, CallbackInfoReturnable<ItemStack> info) {
        // Runs on return and replaces the vanilla result, so any data the vanilla stack carried is
        // dropped. Blocks with no same-named item keep the vanilla stack.
        if(BuiltInRegistries.ITEM.containsKey(state.getBlock().builtInRegistryHolder().unwrapKey().get().identifier())) {
            info.setReturnValue(BuiltInRegistries.ITEM.getValue(state.getBlock().builtInRegistryHolder().unwrapKey().get().identifier()).getDefaultInstance());
        }
    }
}
