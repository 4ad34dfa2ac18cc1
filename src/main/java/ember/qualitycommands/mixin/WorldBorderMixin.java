/*
 * Targets the world border class but adds no fields, methods or injections.
 */
package ember.qualitycommands.mixin;

import net.minecraft.world.level.border.WorldBorder;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(WorldBorder.class)
public class WorldBorderMixin {
}
