/*
 * Declares a getter exposing a map from attribute holders to their AttributeInstance objects,
 * keyed by Holder<Attribute> rather than by identifier.
 */
package ember.qualitycommands.util;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public interface DefaultAttributeContainerAccessor {
    public Map<Holder<Attribute>, AttributeInstance> getInstances();
}
