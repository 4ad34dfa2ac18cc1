// Stand-in for Minecraft's net.minecraft.util.ExtraCodecs: plain, only what the mod uses.
package net.minecraft.util;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;

import java.util.List;

public final class ExtraCodecs {
    private ExtraCodecs() {
    }

    public static <E> Codec<List<E>> compactListCodec(Codec<E> elementCodec) {
        return Codec.either(elementCodec.listOf(), elementCodec).xmap(
                either -> either.left().isPresent() ? either.left().get() : List.of(either.right().get()),
                list -> list.size() == 1 ? Either.<List<E>, E>right(list.get(0)) : Either.<List<E>, E>left(list));
    }
}
