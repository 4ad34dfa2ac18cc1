// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: plain, an item, a count and the components changed on this stack.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps a stack's component changes as a patch over its item's own components, where an empty
 * Optional marks a removed default, as the game's stack does, though with far fewer methods.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Void) null);

    @Nullable
    private final Item item;
    private int count;

    private final Map<DataComponentType<?>, Optional<?>> patch = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    private ItemStack(@Nullable Void unused) {
        this.item = null;
    }

    public boolean isEmpty() {
        return this.item == null || this.item == Items.AIR || this.count <= 0;
    }

    public Item getItem() {
        return this.isEmpty() ? Items.AIR : this.item;
    }

    public boolean is(Item item) {
        return this.getItem() == item;
    }

    public boolean is(TagKey<Item> tag) {
        return this.getItem().builtInRegistryHolder().is(tag);
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        this.setCount(this.getCount() + amount);
    }

    public void shrink(int amount) {
        this.grow(-amount);
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, this.getCount());
        ItemStack result = this.copyWithCount(taken);
        this.shrink(taken);
        return result;
    }

    public ItemStack copy() {
        return this.copyWithCount(this.getCount());
    }

    public ItemStack copyWithCount(int count) {
        if (this.isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(this.item, count);
        copy.patch.putAll(this.patch);
        return copy;
    }

    public ItemStack copyAndClear() {
        ItemStack copy = this.copy();
        this.setCount(0);
        return copy;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(DataComponentType<? extends T> type) {
        if (this.patch.containsKey(type)) {
            return (T) this.patch.get(type).orElse(null);
        }
        return this.item == null ? null : this.item.components().get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = this.get(type);
        return value != null ? value : defaultValue;
    }

    public boolean has(DataComponentType<?> type) {
        return this.get(type) != null;
    }

    @Nullable
    public <T> T set(DataComponentType<T> type, @Nullable T value) {
        T previous = this.get(type);
        if (value == null) {
            this.remove(type);
        } else {
            // Keeps the entry even when the value equals the item's own default; the game's stack
            // drops such an entry, so here it still shows in getComponentsPatch and can make
            // isSameItemSameComponents false.
            this.patch.put(type, Optional.of(value));
        }
        return previous;
    }

    @Nullable
    public <T> T remove(DataComponentType<? extends T> type) {
        T previous = this.get(type);
        if (this.item != null && this.item.components().has(type)) {
            this.patch.put(type, Optional.empty());
        } else {
            this.patch.remove(type);
        }
        return previous;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DataComponentPatch getComponentsPatch() {
        DataComponentPatch.Builder builder = DataComponentPatch.builder();
        for (Map.Entry<DataComponentType<?>, Optional<?>> entry : this.patch.entrySet()) {
            if (entry.getValue().isPresent()) {
                builder.set((DataComponentType) entry.getKey(), entry.getValue().get());
            } else {
                builder.remove(entry.getKey());
            }
        }
        return builder.build();
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.patch.equals(b.patch));
    }

    @Override
    public String toString() {
        return this.getCount() + " " + this.getItem();
    }
}
