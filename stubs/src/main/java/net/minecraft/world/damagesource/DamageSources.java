// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: makes damage sources from the damage type registry.
package net.minecraft.world.damagesource;

import com.mojang.serialization.Lifecycle;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    /**
     * Fills its own registry with just DamageTypes.bootstrap's three types, where Minecraft uses
     * the world's registry, so other keys throw in source.
     */
    public DamageSources() {
        MappedRegistry<DamageType> registry = new MappedRegistry<>(DamageTypes.REGISTRY_KEY, Lifecycle.stable());
        DamageTypes.bootstrap(registry);
        this.damageTypes = registry;
    }

    public DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(this.damageTypes.get(key).orElseThrow());
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) {
        return new DamageSource(this.damageTypes.get(key).orElseThrow(), entity);
    }

    public DamageSource drown() {
        return this.source(DamageTypes.DROWN);
    }

    public DamageSource generic() {
        return this.source(DamageTypes.GENERIC);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return this.source(DamageTypes.MOB_ATTACK, mob);
    }
}
