/*
 * Shadows the static root registry of BuiltInRegistries, which holds writable registries, and
 * wraps it in a private static getRoot helper inside the mixin.
 */
package ember.qualitycommands.mixin;

import net.minecraft.core.WritableRegistry;
import net.minecraft.core.registries.BuiltInRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BuiltInRegistries.class)
public class RegistriesMixin {
    @Shadow
    static WritableRegistry<WritableRegistry<?>> WRITABLE_REGISTRY;

    private static WritableRegistry<WritableRegistry<?>> getRoot() {
        return WRITABLE_REGISTRY;
    }
}
