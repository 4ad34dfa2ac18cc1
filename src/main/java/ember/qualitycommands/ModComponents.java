package ember.qualitycommands;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;

public class ModComponents {
    /**
     * A command that the item mixins run as the user when an item carrying it is used.
     */
    public static final DataComponentType<String> USE_COMMAND_COMPONENT = DataComponentType.<String>builder().persistent(Codec.STRING).build();
}
