/*
 * Declares a single getter returning the default AttributeSupplier.
 */
package ember.qualitycommands.util;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public interface AttributeContainerAccessor {
    AttributeSupplier getDefaultAttributes();
}
