// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: plain, a named living entity.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;

    /**
     * Takes a plain name here; Minecraft's player takes a game profile.
     */
    public Player(Level level, String name) {
        super(EntityType.PLAYER, level, createAttributes().build());
        this.name = name;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes();
    }

    @Override
    public Component getName() {
        return Component.literal(this.name);
    }
}
