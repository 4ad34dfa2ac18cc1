/*
 * Targets the client player class with a mixin that adds nothing.
 */
package ember.qualitycommands.mixin.client;

import net.minecraft.client.player.AbstractClientPlayer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(AbstractClientPlayer.class)
public class AbstractClientPlayerEntityMixin
{
}
