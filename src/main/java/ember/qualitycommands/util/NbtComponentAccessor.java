/*
 * Declares a single getter returning NBT data as a CompoundTag.
 */
package ember.qualitycommands.util;

import net.minecraft.nbt.CompoundTag;

public interface NbtComponentAccessor {
     public CompoundTag getNbt();
}
