// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.ConfiguredFeature: plain, only what the mod uses.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record ConfiguredFeature<FC, F>(F feature, FC config) {
    /**
     * Takes only identifiers; Minecraft's codec also reads inline features and resolves ids
     * through registries.
     */
    public static final Codec<Holder<ConfiguredFeature<?, ?>>> CODEC = Identifier.CODEC.xmap(
            id -> Holder.Reference.createStandAlone(null, ResourceKey.create(Registries.CONFIGURED_FEATURE, id)),
            holder -> holder.unwrapKey().orElseThrow(() -> new IllegalStateException("Inline configured features are not written: " + holder)).identifier());
}
