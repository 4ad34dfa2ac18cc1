package ember.qualitycommands.mixin;

import ember.qualitycommands.QualityCommands;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BlockPos.class)
public class BlockPosMixin {
    private static final int SIZE_BITS_XZ = 1 + Mth.log2(Mth.smallestEncompassingPowerOfTwo(QualityCommands.maxWorldSize));
}
