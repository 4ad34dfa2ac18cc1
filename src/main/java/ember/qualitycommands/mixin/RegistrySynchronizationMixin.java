/*
 * Applies a mixin to RegistrySynchronization that adds and changes nothing.
 */
package ember.qualitycommands.mixin;

import net.minecraft.core.RegistrySynchronization;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(RegistrySynchronization.class)
public class RegistrySynchronizationMixin {
}
