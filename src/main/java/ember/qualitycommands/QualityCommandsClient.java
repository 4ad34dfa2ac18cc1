/*
 * Client entry point that applies server-sent custom data to entities in the client world. Each
 * payload names an entity id and a list of entries. For each entry, the value stored under its key
 * in the entry's compound is copied into the entity's custom-data tag, replacing any value already
 * there.
 */
package ember.qualitycommands;

import ember.qualitycommands.packets.CustomEntityDataS2CPacket;
import ember.qualitycommands.packets.CustomEntityNBTDataS2CPacketPayload;
import ember.qualitycommands.util.EntityAccessor;
import ember.qualitycommands.util.NbtComponentAccessor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.world.entity.Entity;

public class QualityCommandsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(CustomEntityNBTDataS2CPacketPayload.ID, (payload, context) -> {
            // Lookup is by network id in the current client level; if that entity is not loaded,
            // the whole payload is dropped.
            Entity entity = context.client().level.getEntity(payload.entityid());
            if (entity != null) {
                for (CustomEntityDataS2CPacket.EntryNBT entry : payload.entries()) {
                    ((NbtComponentAccessor) ((EntityAccessor) entity).getCustomData()).getNbt().put(entry.key(), entry.value().get(entry.key()));
                }
            }
        });
    }
}
