// Stand-in for Minecraft's net.minecraft.world.item.component.CustomData: a compound tag of free-form data (not final: the mod casts it to its accessor interface).
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

public class CustomData {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());

    public final CompoundTag tag;

    private CustomData(CompoundTag tag) {
        this.tag = tag;
    }

    public static CustomData of(CompoundTag tag) {
        return new CustomData(tag.copy());
    }

    public CompoundTag copyTag() {
        return this.tag.copy();
    }

    public boolean isEmpty() {
        return this.tag.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof CustomData other && this.tag.equals(other.tag);
    }

    @Override
    public int hashCode() {
        return this.tag.hashCode();
    }

    @Override
    public String toString() {
        return this.tag.toString();
    }
}
