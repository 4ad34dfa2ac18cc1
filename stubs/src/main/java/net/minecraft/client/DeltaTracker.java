// Stand-in for Minecraft's net.minecraft.client.DeltaTracker: plain, only what the mod uses.
package net.minecraft.client;

@FunctionalInterface
public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
