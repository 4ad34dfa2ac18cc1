/*
 * Declares a getter for a list of RegistryDataLoader.RegistryData entries of mixed element types,
 * hence the wildcard.
 */
package ember.qualitycommands.util;

import java.util.List;

import net.minecraft.resources.RegistryDataLoader;

public interface DynamicRegistryManagerAccessor {
    public List<RegistryDataLoader.RegistryData<?>> getRegistries();
}
