/*
 * Declares a callback that receives a CustomEntityDataS2CPacket for handling.
 */
package ember.qualitycommands.util;

import ember.qualitycommands.packets.CustomEntityDataS2CPacket;

public interface CustomPacketListener {
    void onUpdateCustomData(CustomEntityDataS2CPacket packet);
}
