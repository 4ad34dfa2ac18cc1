package ember.qualitycommands.packets;

import ember.qualitycommands.ModPackets;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Wire order is the entity id as a VarInt, then the entries as a length-prefixed list, and
 * decoding feeds both back into the constructor in that same order.
 */
public record CustomEntityNBTDataS2CPacketPayload(int entityid, List<CustomEntityDataS2CPacket.EntryNBT> entries) implements CustomPacketPayload {
    public static final Type<CustomEntityNBTDataS2CPacketPayload> ID = new Type<>(ModPackets.CUSTOM_NBT_DATA_ID);
    public static final StreamCodec<RegistryFriendlyByteBuf, CustomEntityNBTDataS2CPacketPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, CustomEntityNBTDataS2CPacketPayload::entityid,
            CustomEntityDataS2CPacket.EntryNBT.CODEC.apply(ByteBufCodecs.list()), CustomEntityNBTDataS2CPacketPayload::entries,
            CustomEntityNBTDataS2CPacketPayload::new
    );
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
