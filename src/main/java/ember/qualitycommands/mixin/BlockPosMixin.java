package ember.qualitycommands.mixin;

import ember.qualitycommands.QualityCommands;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(BlockPos.class)
public class BlockPosMixin {
    private static final int SIZE_BITS_XZ = 1 + Mth.log2(Mth.smallestEncompassingPowerOfTwo(QualityCommands.maxWorldSize));

    /**
     * The packed horizontal length, and the packing constants that follow from it, are sized for
     * maxWorldSize instead of 30000000.
     */
    @ModifyConstant(method = "<clinit>", constant = @Constant(intValue = 30000000))
    private static int maxWorldSize(int worldSize) {
        return QualityCommands.maxWorldSize;
    }
}
