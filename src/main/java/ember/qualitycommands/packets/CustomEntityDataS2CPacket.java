package ember.qualitycommands.packets;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public class CustomEntityDataS2CPacket {
    /**
     * One entry of an entity's custom data: its key and the compound holding its value under
     * that key.
     */
    public record EntryNBT(String key, CompoundTag value) {
        public static final StreamCodec<RegistryFriendlyByteBuf, EntryNBT> CODEC = StreamCodec.composite(
                ByteBufCodecs.STRING_UTF8, EntryNBT::key,
                ByteBufCodecs.COMPOUND_TAG, EntryNBT::value,
                EntryNBT::new
        );
    }
}
