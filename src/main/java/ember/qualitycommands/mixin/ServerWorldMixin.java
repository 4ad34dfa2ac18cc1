/*
 * Declares that ServerLevel implements ServerWorldAccessor, without adding any members of its own.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.util.ServerWorldAccessor;

import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ServerLevel.class)
public class ServerWorldMixin implements ServerWorldAccessor {
}
