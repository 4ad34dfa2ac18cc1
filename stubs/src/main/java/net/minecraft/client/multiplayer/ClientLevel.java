// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: plain, only what the mod uses.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Map<Integer, Entity> entities = new HashMap<>();

    public ClientLevel() {
        super(true);
    }

    /**
     * A repeated id overwrites the map entry, while Minecraft's ClientLevel removes the old entity
     * first.
     */
    public void addEntity(Entity entity) {
        this.entities.put(entity.getId(), entity);
    }

    public Entity getEntity(int id) {
        return this.entities.get(id);
    }
}
