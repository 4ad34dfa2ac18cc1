// Stand-in for Fabric API's net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking: plain, sends through the codec to this process's client.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    /**
     * The player is ignored; Fabric API sends the payload over that player's connection instead.
     */
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        StreamCodec codec = PayloadTypeRegistry.playS2C().get(payload.type().id()).codec();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), null);
        codec.encode(buf, payload);
        ClientPlayNetworking.receive((CustomPacketPayload) codec.decode(buf));
    }
}
