/*
 * Mixin that exposes the attribute-to-instance map of an AttributeSupplier through
 * DefaultAttributeContainerAccessor. The map itself is returned, so callers share the supplier's
 * own entries.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.util.DefaultAttributeContainerAccessor;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AttributeSupplier.class)
public class DefaultAttributeContainerMixin implements DefaultAttributeContainerAccessor {
    /**
     * Mutable strips any final modifier, so the field can be reassigned.
     */
    @Shadow @Mutable
    public Map<Holder<Attribute>, AttributeInstance> instances;

    @Override
    public Map<Holder<Attribute>, AttributeInstance> getInstances() {
        return instances;
    }
}
