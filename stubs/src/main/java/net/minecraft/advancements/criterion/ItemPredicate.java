// Stand-in for Minecraft's net.minecraft.advancements.criterion.ItemPredicate: plain, matches stacks by item or item tag and by count.
package net.minecraft.advancements.criterion;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemPredicate(Optional<List<Either<Item, TagKey<Item>>>> items, Optional<Integer> count) implements Predicate<ItemStack> {
    private static final Codec<Either<Item, TagKey<Item>>> ENTRY_CODEC = Codec.STRING.comapFlatMap(ItemPredicate::readEntry,
            entry -> entry.map(item -> BuiltInRegistries.ITEM.getKey(item).toString(), tag -> "#" + tag.location()));
    private static final Codec<List<Either<Item, TagKey<Item>>>> ITEMS_CODEC = Codec.either(ENTRY_CODEC, ENTRY_CODEC.listOf())
            .xmap(either -> either.map(List::of, list -> list), list -> list.size() == 1 ? Either.left(list.get(0)) : Either.right(list));

    public static final Codec<ItemPredicate> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            ITEMS_CODEC.optionalFieldOf("items").forGetter(ItemPredicate::items),
            Codec.INT.optionalFieldOf("count").forGetter(ItemPredicate::count)
    ).apply(inst, ItemPredicate::new));

    private static DataResult<Either<Item, TagKey<Item>>> readEntry(String text) {
        if (text.startsWith("#")) {
            return Identifier.read(text.substring(1)).map(id -> Either.right(TagKey.create(Registries.ITEM, id)));
        }
        return Identifier.read(text).flatMap(id -> BuiltInRegistries.ITEM.containsKey(id)
                ? DataResult.success(Either.<Item, TagKey<Item>>left(BuiltInRegistries.ITEM.getValue(id)))
                : DataResult.error(() -> "Unknown item: " + id));
    }

    @Override
    public boolean test(ItemStack stack) {
        if (this.items.isPresent() && this.items.get().stream().noneMatch(entry -> entry.map(stack::is, stack::is))) {
            return false;
        }
        // The count must equal one integer exactly here; Minecraft's ItemPredicate takes a min/max
        // range and also matches components.
        return this.count.isEmpty() || stack.getCount() == this.count.get();
    }
}
