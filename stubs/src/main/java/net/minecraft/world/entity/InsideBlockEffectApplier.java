// Stand-in for Minecraft's net.minecraft.world.entity.InsideBlockEffectApplier: what collects the effects of the blocks an entity is inside (none here).
package net.minecraft.world.entity;

public interface InsideBlockEffectApplier {
    InsideBlockEffectApplier NOOP = new InsideBlockEffectApplier() {
    };
}
