// Stand-in for Minecraft's net.minecraft.core.RegistrySynchronization: plain; the mod's mixin on it declares no members.
package net.minecraft.core;

public final class RegistrySynchronization {
    private RegistrySynchronization() {
    }
}
