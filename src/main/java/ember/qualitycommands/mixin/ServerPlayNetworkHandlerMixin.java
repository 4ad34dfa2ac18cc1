/*
 * Replaces the ±3.0E7 bounds in the packet listener's clampHorizontal with
 * QualityCommands.maxWorldSize, so horizontal coordinates are clamped to that configurable size.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.QualityCommands;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(ServerGamePacketListenerImpl.class)
public class ServerPlayNetworkHandlerMixin {
    // move limit
    @ModifyConstant(method = {"clampHorizontal"},constant = {@Constant(doubleValue = 3.0E7)})
    private static double maxHorizontalBound(double x) {
        // The field is read on every clamp call, so a new value applies to the next packet.
        return QualityCommands.maxWorldSize;
    }
    @ModifyConstant(method = {"clampHorizontal"},constant = {@Constant(doubleValue = -3.0E7)})
    private static double minHorizontalBound(double x) {
        // Negation keeps the range symmetric: a size of 5.0E7 clamps to -5.0E7 through 5.0E7.
        return -QualityCommands.maxWorldSize;
    }
}
