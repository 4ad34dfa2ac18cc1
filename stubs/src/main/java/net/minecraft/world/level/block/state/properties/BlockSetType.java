// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockSetType: plain, only what the mod uses.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

/**
 * Unlike the game's record, this stub declares no built-in set types or registry.
 */
public record BlockSetType(
    String name,
    boolean canOpenByHand,
    boolean canOpenByWindCharge,
    boolean canButtonBeActivatedByArrows,
    BlockSetType.PressurePlateSensitivity pressurePlateSensitivity,
    SoundType soundType,
    SoundEvent doorClose,
    SoundEvent doorOpen,
    SoundEvent trapdoorClose,
    SoundEvent trapdoorOpen,
    SoundEvent pressurePlateClickOff,
    SoundEvent pressurePlateClickOn,
    SoundEvent buttonClickOff,
    SoundEvent buttonClickOn
) {
    public enum PressurePlateSensitivity {
        EVERYTHING,
        MOBS;
    }
}
