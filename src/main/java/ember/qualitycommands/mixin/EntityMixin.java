package ember.qualitycommands.mixin;

import ember.qualitycommands.util.EntityAccessor;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.component.CustomData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Entity.class)
public class EntityMixin implements EntityAccessor {
    @Shadow
    private CustomData customData;

    @Override
    public CustomData getCustomData() {
        return customData;
    }

    /**
     * Nothing in this version takes on another entity's identity, so there is none.
     */
    @Override
    public Entity getCurrentIdentity() {
        return null;
    }
}
