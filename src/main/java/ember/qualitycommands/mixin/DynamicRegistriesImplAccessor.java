/*
 * Mixin accessor that returns the static WORLD_REGISTRIES list held by the Fabric API's
 * DynamicRegistriesImpl. Mixin replaces the AssertionError body, so that body never runs.
 */
package ember.qualitycommands.mixin;

import java.util.List;

import net.fabricmc.fabric.impl.registry.sync.DynamicRegistriesImpl;
import net.minecraft.resources.RegistryDataLoader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(DynamicRegistriesImpl.class)
public interface DynamicRegistriesImplAccessor {

    @Accessor(value = "WORLD_REGISTRIES")
    static List<RegistryDataLoader.RegistryData<?>> getDynamicRegistriesModifiable(){
        throw new AssertionError();
    }
}
