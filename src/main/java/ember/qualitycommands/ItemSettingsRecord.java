/*
 * Describes an item by id, namespace, item type and data components, decoded from an object in
 * which every key is optional.
 */
package ember.qualitycommands;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.component.DataComponentMap;

public record ItemSettingsRecord(String id, String namespace, String ItemType, DataComponentMap components) {
    /**
     * Defaults for omitted keys are empty strings for id and namespace, "Item" for item_type, and
     * an empty component map. An empty object therefore decodes.
     */
    public static Codec<ItemSettingsRecord> CODEC = RecordCodecBuilder.create(
            inst -> inst.group(
                    Codec.STRING.optionalFieldOf("id", "").forGetter(ItemSettingsRecord::id),
                    Codec.STRING.optionalFieldOf("namespace", "").forGetter(ItemSettingsRecord::namespace),
                    Codec.STRING.optionalFieldOf("item_type","Item").forGetter(ItemSettingsRecord::ItemType),
                    DataComponentMap.CODEC.optionalFieldOf("components", DataComponentMap.EMPTY).forGetter(ItemSettingsRecord::components))
                    .apply(inst, ItemSettingsRecord::new)
    );
}
