// Stand-in for Minecraft's net.minecraft.world.item.Item: plain, an item's components and its use.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Holder.Reference<Item> builtInRegistryHolder = BuiltInRegistries.ITEM.createIntrusiveHolder(this);
    private final DataComponentMap components;
    @Nullable
    private final String descriptionId;

    public Item(Item.Properties properties) {
        // With no id set, the description id stays null and getDescriptionId falls back to the
        // registry key or "item.unregistered"; the game's Item throws when no id was set.
        this.descriptionId = properties.effectiveDescriptionId();
        this.components = properties.buildComponents(this.descriptionId);
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    public Holder.Reference<Item> builtInRegistryHolder() {
        return this.builtInRegistryHolder;
    }

    public DataComponentMap components() {
        return this.components;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public String getDescriptionId() {
        if (this.descriptionId != null) {
            return this.descriptionId;
        }
        return this.builtInRegistryHolder.unwrapKey().map(key -> Item.Properties.descriptionIdOf(key.identifier())).orElse("item.unregistered");
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    /**
     * Always PASS here; the game's Item.use starts eating or drinking when the stack has a
     * consumable component.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    @Override
    public String toString() {
        return this.builtInRegistryHolder.unwrapKey().map(key -> key.identifier().toString()).orElse(this.getDescriptionId());
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        @Nullable
        private ResourceKey<Item> id;

        public <T> Item.Properties component(DataComponentType<T> type, T value) {
            this.components.put(type, value);
            return this;
        }

        public Item.Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        static String descriptionIdOf(Identifier id) {
            return "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
        }

        @Nullable
        String effectiveDescriptionId() {
            return this.id == null ? null : descriptionIdOf(this.id.identifier());
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        DataComponentMap buildComponents(@Nullable String descriptionId) {
            // Starts from only the enchantment and attribute-modifier defaults; the game's builder
            // also adds its common defaults, such as a stack size of 64 and a rarity.
            DataComponentMap.Builder builder = DataComponentMap.builder()
                    .set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY)
                    .set(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
            if (this.id != null) {
                builder.set(DataComponents.ITEM_NAME, Component.translatable(descriptionId));
                builder.set(DataComponents.ITEM_MODEL, this.id.identifier());
            }
            for (Map.Entry<DataComponentType<?>, Object> entry : this.components.entrySet()) {
                builder.set((DataComponentType) entry.getKey(), entry.getValue());
            }
            return builder.build();
        }
    }
}
