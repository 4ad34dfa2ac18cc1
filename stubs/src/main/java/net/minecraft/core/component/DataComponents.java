// Stand-in for Minecraft's net.minecraft.core.component.DataComponents: plain, only the component types the mod names.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.Equippable;

/**
 * These types get no save codec here, and neither do enchantments, attribute_modifiers, consumable
 * or equippable; Minecraft persists all five.
 */
public final class DataComponents {
    private static final Codec<Component> TEXT_CODEC = Codec.STRING.xmap(text -> Component.literal(text), Component::getString);

    public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data", builder -> builder);
    /**
     * Names save as their plain getString text and load back as literals, so translation keys and
     * siblings are lost; Minecraft uses a full text-component codec for names.
     */
    public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name", builder -> builder.persistent(TEXT_CODEC));
    public static final DataComponentType<Component> ITEM_NAME = register("item_name", builder -> builder.persistent(TEXT_CODEC));
    public static final DataComponentType<Identifier> ITEM_MODEL = register("item_model", builder -> builder.persistent(Identifier.CODEC));
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments", builder -> builder);
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers", builder -> builder);
    public static final DataComponentType<Consumable> CONSUMABLE = register("consumable", builder -> builder);
    public static final DataComponentType<Equippable> EQUIPPABLE = register("equippable", builder -> builder);

    private DataComponents() {
    }

    public static DataComponentType<?> bootstrap(Registry<DataComponentType<?>> registry) {
        return CUSTOM_DATA;
    }

    private static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> builder) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, name, builder.apply(DataComponentType.builder()).build());
    }
}
