/*
 * Lets RegistryEntryReferenceAccessor callers rebind a holder reference's tag set through its own
 * bindTags and replace its resource key, both of which Holder.Reference keeps private.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.util.RegistryEntryReferenceAccessor;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Holder.Reference.class)
public class RegistryEntryReferenceMixin<T> implements RegistryEntryReferenceAccessor<T> {
    @Shadow @Nullable private ResourceKey<T> key;

    @Shadow
    @Nullable
    private Set<TagKey<T>> tags;

    @Shadow void bindTags(Collection<TagKey<T>> tags) {
    }

    @Override
    public void runSetTags(Collection<TagKey<T>> tags) {
        bindTags(tags);
    }

    @Override
    public void setRegistryKey(ResourceKey<T> key) {
        // The key is overwritten directly, with no check against a key that is already bound.
        this.key = key;
    }
}
