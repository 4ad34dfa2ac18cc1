/*
 * Carries an entity's custom NBT from the server to clients as a network payload made of the
 * entity id plus one entry per top-level key of that NBT. The static send method builds the
 * entries and pushes an identical payload to each player in the given level. The codec writes the
 * id as a VarInt followed by the entry list, and decodes in that same order into the record
 * constructor.
 */
package ember.qualitycommands.packets;

import ember.qualitycommands.ModPackets;
import ember.qualitycommands.util.EntityAccessor;
import ember.qualitycommands.util.NbtComponentAccessor;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public record CustomEntityNBTDataS2CPacketPayload(int entityid, List<CustomEntityDataS2CPacket.EntryNBT> entries) implements CustomPacketPayload {
    /**
     * Payload type keyed by ModPackets.CUSTOM_NBT_DATA_ID; type() returns it so the networking
     * layer can route the payload to its codec.
     */
    public static final Type<CustomEntityNBTDataS2CPacketPayload> ID = new Type<>(ModPackets.CUSTOM_NBT_DATA_ID);
    public static final StreamCodec<RegistryFriendlyByteBuf, CustomEntityNBTDataS2CPacketPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, CustomEntityNBTDataS2CPacketPayload::entityid,
            CustomEntityDataS2CPacket.EntryNBT.CODEC.apply(ByteBufCodecs.list()), CustomEntityNBTDataS2CPacketPayload::entries,
            CustomEntityNBTDataS2CPacketPayload::new
    );

    public static void send(ServerLevel level, Entity entity) {
        CompoundTag data = ((NbtComponentAccessor) ((EntityAccessor) entity).getCustomData()).getNbt();
        List<CustomEntityDataS2CPacket.EntryNBT> entries = new ArrayList<>();
        // Splits the NBT by top-level key, each entry wrapping a one-key compound, so {a:1,b:"x"}
        // becomes ("a",{a:1}) and ("b",{b:"x"}); an empty compound yields an empty list.
        for (String key : data.keySet()) {
            CompoundTag value = new CompoundTag();
            value.put(key, data.get(key));
            entries.add(new CustomEntityDataS2CPacket.EntryNBT(key, value));
        }
        // One shared entries list goes to every player in the level, not only players tracking the
        // entity.
        for (ServerPlayer player : level.players()) {
            ServerPlayNetworking.send(player, new CustomEntityNBTDataS2CPacketPayload(entity.getId(), entries));
        }
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
