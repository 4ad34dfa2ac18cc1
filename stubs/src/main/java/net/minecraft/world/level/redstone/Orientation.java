// Stand-in for Minecraft's net.minecraft.world.level.redstone.Orientation: plain; only its type is used, and the host passes null for it, as the game does when experimental redstone is off.
package net.minecraft.world.level.redstone;

public final class Orientation {
    private Orientation() {
    }
}
