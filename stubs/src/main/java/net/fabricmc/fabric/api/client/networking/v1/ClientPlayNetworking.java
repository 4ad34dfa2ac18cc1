// Stand-in for Fabric API's net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking: plain, receivers by payload id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static void receive(CustomPacketPayload payload) {
        PlayPayloadHandler handler = RECEIVERS.get(payload.type().id());
        // Calls the handler right away on the caller's thread, while Fabric API runs it on the
        // client thread.
        if (handler != null) handler.receive(payload, Minecraft::getInstance);
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public interface Context {
        Minecraft client();
    }
}
