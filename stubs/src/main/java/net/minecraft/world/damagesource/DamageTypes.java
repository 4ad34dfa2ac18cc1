// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes: the keys of the damage types the stand-in uses.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.WritableRegistry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface DamageTypes {
    ResourceKey<Registry<DamageType>> REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("damage_type"));
    ResourceKey<DamageType> DROWN = ResourceKey.create(REGISTRY_KEY, Identifier.withDefaultNamespace("drown"));
    ResourceKey<DamageType> GENERIC = ResourceKey.create(REGISTRY_KEY, Identifier.withDefaultNamespace("generic"));
    ResourceKey<DamageType> MOB_ATTACK = ResourceKey.create(REGISTRY_KEY, Identifier.withDefaultNamespace("mob_attack"));

    /**
     * Registers only these three types, while Minecraft's bootstrap registers every vanilla damage
     * type.
     */
    static void bootstrap(WritableRegistry<DamageType> registry) {
        Registry.register(registry, DROWN, new DamageType("drown", 0.0F));
        Registry.register(registry, GENERIC, new DamageType("generic", 0.0F));
        Registry.register(registry, MOB_ATTACK, new DamageType("mob", 0.1F));
    }
}
