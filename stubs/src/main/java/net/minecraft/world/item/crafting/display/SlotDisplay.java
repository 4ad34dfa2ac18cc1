// Stand-in for Minecraft's net.minecraft.world.item.crafting.display.SlotDisplay: what a recipe slot shows.
package net.minecraft.world.item.crafting.display;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;

/**
 * Unlike the game's interface, this one declares no resolve or type methods; the records only hold
 * data.
 */
public interface SlotDisplay {
    record ItemSlotDisplay(Holder<Item> item) implements SlotDisplay {
        public ItemSlotDisplay(Item item) {
            this(item.builtInRegistryHolder());
        }
    }

    record ItemStackSlotDisplay(ItemStackTemplate stack) implements SlotDisplay {
    }

    record Composite(List<SlotDisplay> contents) implements SlotDisplay {
    }
}
