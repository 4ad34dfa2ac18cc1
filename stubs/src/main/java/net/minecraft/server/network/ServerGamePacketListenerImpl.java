// Stand-in for Minecraft's net.minecraft.server.network.ServerGamePacketListenerImpl: plain, takes a player's moves, with the horizontal clamp.
package net.minecraft.server.network;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    public Player player;

    public ServerGamePacketListenerImpl(MinecraftServer server, Player player) {
        this.server = server;
        this.player = player;
    }

    public void handleMovePlayer(double x, double y, double z) {
        this.player.setPos(clampHorizontal(x), y, clampHorizontal(z));
    }

    private static double clampHorizontal(double value) {
        return Math.max(-3.0E7, Math.min(value, 3.0E7));
    }
}
