// Stand-in for Minecraft's net.minecraft.world.item.ItemStackTemplate: an item, a count and component changes, to make stacks from.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentPatch;

public record ItemStackTemplate(Item item, int count, DataComponentPatch components) {
    public ItemStackTemplate(Item item, DataComponentPatch components) {
        this(item, 1, components);
    }
}
