package ember.qualitycommands.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.component.CustomData;

import org.jetbrains.annotations.Nullable;

/**
 * Exposes an entity's custom data and the entity whose identity it currently takes.
 */
public interface EntityAccessor {
    public CustomData getCustomData();

    @Nullable
    public Entity getCurrentIdentity();
}
