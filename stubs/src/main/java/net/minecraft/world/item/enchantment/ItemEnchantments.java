// Stand-in for Minecraft's net.minecraft.world.item.enchantment.ItemEnchantments: enchantments on an item with their levels.
package net.minecraft.world.item.enchantment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

public class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    private final Map<Holder<Enchantment>, Integer> enchantments;

    ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) {
        this.enchantments = Collections.unmodifiableMap(new LinkedHashMap<>(enchantments));
    }

    public int getLevel(Holder<Enchantment> enchantment) {
        return this.enchantments.getOrDefault(enchantment, 0);
    }

    public Set<Holder<Enchantment>> keySet() {
        return this.enchantments.keySet();
    }

    public int size() {
        return this.enchantments.size();
    }

    public boolean isEmpty() {
        return this.enchantments.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ItemEnchantments other && this.enchantments.equals(other.enchantments);
    }

    @Override
    public int hashCode() {
        return this.enchantments.hashCode();
    }

    @Override
    public String toString() {
        return "ItemEnchantments{" + this.enchantments + "}";
    }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

        public Mutable(ItemEnchantments base) {
            this.enchantments.putAll(base.enchantments);
        }

        /**
         * A level above 255 is stored as given here, whereas the game's Mutable.set caps it at
         * 255. A level of zero or less removes the entry in both.
         */
        public void set(Holder<Enchantment> enchantment, int level) {
            if (level <= 0) {
                this.enchantments.remove(enchantment);
            } else {
                this.enchantments.put(enchantment, level);
            }
        }

        public int getLevel(Holder<Enchantment> enchantment) {
            return this.enchantments.getOrDefault(enchantment, 0);
        }

        public ItemEnchantments toImmutable() {
            return new ItemEnchantments(this.enchantments);
        }
    }
}
