/*
 * Extends the map that links block-state definition identifiers to state definitions so that each
 * custom block is included. The entries are added just before the method returns its mapper.
 */
package ember.qualitycommands.mixin.client;

import com.llamalad7.mixinextras.sugar.Local;

import ember.qualitycommands.ModRegistries;

import java.util.Map;

import net.minecraft.client.resources.model.BlockStateDefinitions;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockStateDefinitions.class)
public class BlockStateManagersMixin {
    @Inject(method = "definitionLocationToBlockStateMapper", at = @At(value = "RETURN", shift = At.Shift.BEFORE), cancellable = true)
    private static void createIdToManagerMapper(CallbackInfoReturnable info, @Local Map<Identifier, StateDefinition<Block, BlockState>> map) {
        // Stays null until `WorldLoaderMixin` has loaded the core registries, and in that case no
        // entries are added.
        if (ModRegistries.customBlockRegistry != null) {
            for (Block block : ModRegistries.customBlockRegistry)
            {
                // Keyed by the block's holder identifier; `put` replaces any vanilla entry that
                // has the same identifier.
                map.put(block.builtInRegistryHolder().key().identifier(), block.getStateDefinition());
            }
        }
    }
}
