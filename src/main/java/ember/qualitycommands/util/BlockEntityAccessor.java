/*
 * Declares a single setter taking a BlockPos for the implementing object.
 */
package ember.qualitycommands.util;

import net.minecraft.core.BlockPos;

public interface BlockEntityAccessor{
    void setPos(BlockPos pos);
}
