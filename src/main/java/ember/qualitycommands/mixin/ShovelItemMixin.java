/*
 * When the shovel's useOn stores its second BlockState local, replaces it with the default state
 * of the clicked block's tilled variant if that block names one present in the block registry.
 * Otherwise the game's own value is kept.
 */
package ember.qualitycommands.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import ember.qualitycommands.util.BlockAccessor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ShovelItem.class)
public class ShovelItemMixin {

    @ModifyVariable(method = "useOn", at = @At("STORE"), ordinal = 1)
    private BlockState hoeFix(BlockState old, @Local(ordinal = 0) Level world, @Local(ordinal = 0) BlockPos pos) {
        // The block is read anew from the world at the clicked position, not taken from the value
        // being stored.
        BlockState state0 = world.getBlockState(pos);
        // The variant id must be non-null and registered; a missing or unknown id falls through to
        // the original state.
        if (((BlockAccessor)state0.getBlock()).getTilledVariant() != null && BuiltInRegistries.BLOCK.containsKey(((BlockAccessor)state0.getBlock()).getTilledVariant()))
            return BuiltInRegistries.BLOCK.getValue(((BlockAccessor)state0.getBlock()).getTilledVariant()).defaultBlockState();
        return old;
    }
}
