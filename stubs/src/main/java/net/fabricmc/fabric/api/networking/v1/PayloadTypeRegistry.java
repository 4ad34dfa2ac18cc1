// Stand-in for Fabric API's net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry: plain, only what the mod uses.
package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

public final class PayloadTypeRegistry<B extends FriendlyByteBuf> {
    /**
     * Only the play-phase server-to-client registry exists in this stub; Fabric API also has
     * client-to-server and configuration registries.
     */
    private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> PLAY_S2C = new PayloadTypeRegistry<>();

    private final Map<Identifier, CustomPacketPayload.TypeAndCodec<? super B, ? extends CustomPacketPayload>> packetTypes = new LinkedHashMap<>();

    private PayloadTypeRegistry() {
    }

    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> playS2C() {
        return PLAY_S2C;
    }

    public <T extends CustomPacketPayload> CustomPacketPayload.TypeAndCodec<? super B, T> register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
        if (this.packetTypes.containsKey(type.id())) {
            throw new IllegalArgumentException("Packet type " + type + " is already registered!");
        }
        CustomPacketPayload.TypeAndCodec<? super B, T> typeAndCodec = new CustomPacketPayload.TypeAndCodec<>(type, codec);
        this.packetTypes.put(type.id(), typeAndCodec);
        return typeAndCodec;
    }

    @Nullable
    public CustomPacketPayload.TypeAndCodec<? super B, ? extends CustomPacketPayload> get(Identifier id) {
        return this.packetTypes.get(id);
    }
}
