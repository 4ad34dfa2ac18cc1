// Stand-in for Minecraft's net.minecraft.world.item.component.Consumable: an item that can be eaten or drunk.
package net.minecraft.world.item.component;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record Consumable(float consumeSeconds) {
    public static final float DEFAULT_CONSUME_SECONDS = 1.6F;

    public Consumable() {
        this(DEFAULT_CONSUME_SECONDS);
    }

    public boolean canConsume(LivingEntity entity, ItemStack stack) {
        return true;
    }
}
