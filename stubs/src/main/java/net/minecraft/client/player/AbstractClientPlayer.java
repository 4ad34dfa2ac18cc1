// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer: plain, only what the mod uses.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel level, String name) {
        super(level, name);
    }
}
