/*
 * Gives NbtComponentAccessor callers the CompoundTag held by a CustomData component; it returns
 * the component's own tag field itself, not a copy.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.util.NbtComponentAccessor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.component.CustomData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(CustomData.class)
public class NbtComponentMixin implements NbtComponentAccessor {
    @Shadow
    public CompoundTag tag;

    @Override
    public CompoundTag getNbt() {
        return tag;
    }
}
