/*
 * Defines the identifier qualitycommands:custom_nbt_data, built from the mod's namespace, for
 * networking use.
 */
package ember.qualitycommands;

import net.minecraft.resources.Identifier;

public class ModPackets {
    public static final Identifier CUSTOM_NBT_DATA_ID = Identifier.fromNamespaceAndPath(QualityCommands.MOD_ID, "custom_nbt_data");
}
