// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: the items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    private static final Codec<Holder<Item>> ITEM_CODEC = Identifier.CODEC.comapFlatMap(
            id -> BuiltInRegistries.ITEM.containsKey(id) && BuiltInRegistries.ITEM.getValue(id) != Items.AIR
                    ? DataResult.success(BuiltInRegistries.ITEM.getValue(id).builtInRegistryHolder())
                    : DataResult.<Holder<Item>>error(() -> "Unknown item or air: " + id),
            holder -> holder.value().builtInRegistryHolder().key().identifier());

    /**
     * This codec reads only a single item id or a list of them and rejects an empty list; the
     * game's Ingredient codec also accepts item tags, which this stub does not.
     */
    public static final Codec<Ingredient> CODEC = Codec.either(ITEM_CODEC, ITEM_CODEC.listOf()).comapFlatMap(
            either -> {
                List<Holder<Item>> values = either.map(List::of, list -> list);
                return values.isEmpty() ? DataResult.<Ingredient>error(() -> "Item array cannot be empty") : DataResult.success(new Ingredient(values));
            },
            ingredient -> ingredient.values.size() == 1 ? Either.left(ingredient.values.get(0)) : Either.right(ingredient.values));

    private final List<Holder<Item>> values;

    private Ingredient(List<Holder<Item>> values) {
        this.values = List.copyOf(values);
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(item -> (Holder<Item>) item.asItem().builtInRegistryHolder()).toList());
    }

    public List<Holder<Item>> items() {
        return this.values;
    }

    @Override
    public boolean test(ItemStack stack) {
        for (Holder<Item> value : this.values) {
            if (stack.is(value.value())) {
                return true;
            }
        }
        return false;
    }

    public SlotDisplay display() {
        return new SlotDisplay.Composite(this.values.stream().map(value -> (SlotDisplay) new SlotDisplay.ItemSlotDisplay(value)).toList());
    }

    @Override
    public String toString() {
        return "Ingredient" + this.values;
    }
}
