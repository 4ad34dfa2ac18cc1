// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent: plain, only what the mod uses.
package net.minecraft.sounds;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location, Optional<Float> fixedRange) {
    /**
     * In this stub a malformed "range" value fails the whole decode, unlike Minecraft, which reads
     * "range" leniently and drops a bad value.
     */
    public static final Codec<SoundEvent> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Identifier.CODEC.fieldOf("sound_id").forGetter(SoundEvent::location),
        Codec.FLOAT.optionalFieldOf("range").forGetter(SoundEvent::fixedRange)
    ).apply(instance, SoundEvent::create));

    private static SoundEvent create(Identifier location, Optional<Float> fixedRange) {
        return fixedRange.map(range -> createFixedRangeEvent(location, range)).orElseGet(() -> createVariableRangeEvent(location));
    }

    public static SoundEvent createVariableRangeEvent(Identifier location) {
        return new SoundEvent(location, Optional.empty());
    }

    public static SoundEvent createFixedRangeEvent(Identifier location, float range) {
        return new SoundEvent(location, Optional.of(range));
    }
}
