// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries: plain, only the registries the mod (and the host) uses.
package net.minecraft.core.registries;

import com.mojang.serialization.Lifecycle;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.WritableRegistry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    static WritableRegistry<WritableRegistry<?>> WRITABLE_REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(Registries.ROOT_REGISTRY_NAME), Lifecycle.stable());

    public static final DefaultedRegistry<Block> BLOCK = registerDefaulted(Registries.BLOCK, "air", true);
    public static final DefaultedRegistry<Item> ITEM = registerDefaulted(Registries.ITEM, "air", true);
    public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = registerDefaulted(Registries.ENTITY_TYPE, "pig", true);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = registerSimple(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<MobEffect> MOB_EFFECT = registerSimple(Registries.MOB_EFFECT);
    public static final Registry<Attribute> ATTRIBUTE = registerSimple(Registries.ATTRIBUTE);
    public static final Registry<SoundEvent> SOUND_EVENT = registerSimple(Registries.SOUND_EVENT);
    public static final Registry<? extends Registry<?>> REGISTRY = WRITABLE_REGISTRY;

    private BuiltInRegistries() {
    }

    private static <T> Registry<T> registerSimple(ResourceKey<? extends Registry<T>> key) {
        return internalRegister(key, new MappedRegistry<>(key, Lifecycle.stable()));
    }

    private static <T> DefaultedRegistry<T> registerDefaulted(ResourceKey<? extends Registry<T>> key, String defaultKey, boolean intrusiveHolders) {
        return internalRegister(key, new DefaultedMappedRegistry<>(defaultKey, key, Lifecycle.stable(), intrusiveHolders));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T, R extends WritableRegistry<T>> R internalRegister(ResourceKey<? extends Registry<T>> key, R registry) {
        WRITABLE_REGISTRY.register((ResourceKey) key, registry, RegistrationInfo.BUILT_IN);
        return registry;
    }

    /**
     * Only loads DataComponents so that its types register. Unlike Minecraft's bootStrap, it fills
     * no other registry and neither freezes nor validates anything, so freezing is left to
     * freeze().
     */
    public static void bootStrap() {
        DataComponents.bootstrap(DATA_COMPONENT_TYPE);
    }

    public static void freeze() {
        REGISTRY.freeze();
        for (Registry<?> registry : REGISTRY) {
            registry.freeze();
        }
    }
}
