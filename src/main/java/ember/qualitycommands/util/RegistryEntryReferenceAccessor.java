/*
 * Declares, for an element type T, a setter for a tag collection and a setter for a registry key,
 * both typed to T.
 */
package ember.qualitycommands.util;

import java.util.Collection;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface RegistryEntryReferenceAccessor<T> {
    public void runSetTags(Collection<TagKey<T>> tags);
    public void setRegistryKey(ResourceKey<T> key);
}
