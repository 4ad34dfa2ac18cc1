// Stand-in for Minecraft's net.minecraft.core.RegistrationInfo: plain, only what the mod uses.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;

public record RegistrationInfo(Lifecycle lifecycle) {
    public static final RegistrationInfo BUILT_IN = new RegistrationInfo(Lifecycle.stable());
}
