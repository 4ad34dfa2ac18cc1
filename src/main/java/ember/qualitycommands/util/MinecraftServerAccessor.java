/*
 * Declares a single getter returning a ServerFunctionManager.
 */
package ember.qualitycommands.util;

import net.minecraft.server.ServerFunctionManager;

public interface MinecraftServerAccessor {
    public ServerFunctionManager getFunctions();
}
