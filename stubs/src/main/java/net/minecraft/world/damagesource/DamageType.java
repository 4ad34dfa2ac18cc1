// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType: plain, a kind of damage with its message id.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
