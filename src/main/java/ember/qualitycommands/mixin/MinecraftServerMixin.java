/*
 * Overwrites the server's getFunctions so that it returns the shadowed functionManager field, and
 * the same method fulfils MinecraftServerAccessor, giving callers the server's function manager.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.util.MinecraftServerAccessor;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerFunctionManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(MinecraftServer.class)
public class MinecraftServerMixin implements MinecraftServerAccessor {
    @Shadow
    public ServerFunctionManager functionManager;

    @Override
    @Overwrite
    public ServerFunctionManager getFunctions() {
        return functionManager;
    }
}
