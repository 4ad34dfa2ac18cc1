/*
 * Mixin that exposes the AttributeSupplier held by an AttributeMap through the
 * AttributeContainerAccessor interface. It returns the field itself rather than a copy.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.util.AttributeContainerAccessor;

import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AttributeMap.class)
public class AttributeContainerMixin implements AttributeContainerAccessor {
    /**
     * Mutable strips any final modifier, so the field can be reassigned.
     */
    @Shadow @Mutable
    public AttributeSupplier supplier;

    @Override
    public AttributeSupplier getDefaultAttributes() {
        return supplier;
    }
}
