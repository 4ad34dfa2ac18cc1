// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: plain, a kind of entity named by its description id.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("entity.minecraft.player");

    private final String descriptionId;

    public EntityType(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public String getDescriptionId() {
        return this.descriptionId;
    }

    public Component getDescription() {
        return Component.translatable(this.descriptionId);
    }

    @Override
    public String toString() {
        return this.descriptionId;
    }
}
