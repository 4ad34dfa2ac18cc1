/*
 * Mixin that lets callers move a block entity by overwriting its stored position through
 * BlockEntityAccessor. Only the field is assigned, and nothing else is told of the move.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.util.BlockEntityAccessor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BlockEntity.class)
public class BlockEntityMixin implements BlockEntityAccessor {
    @Shadow private BlockPos worldPosition;

    @Override
    public void setPos(BlockPos newPos) {
        worldPosition = newPos;
    }
}
