// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemModelResolver: plain, only what the mod uses.
package net.minecraft.client.renderer.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class ItemModelResolver {
    public void appendItemLayers(ItemStackRenderState output, ItemStack stack, ItemDisplayContext displayContext, @Nullable Level level, @Nullable LivingEntity owner, int seed) {
        // Stores just the ITEM_MODEL id; Minecraft resolves it to a baked model.
        Identifier itemModel = stack.get(DataComponents.ITEM_MODEL);
        if (itemModel != null) {
            output.displayContext = displayContext;
            output.newLayer().itemModel = itemModel;
        }
    }
}
