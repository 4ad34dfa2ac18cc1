// Stand-in for Minecraft's net.minecraft.nbt.IntTag: plain, used by CompoundTag's put and get methods.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Optional;

public record IntTag(int value) implements Tag {
    /**
     * Always builds a new record, while Minecraft caches small values.
     */
    public static IntTag valueOf(int value) {
        return new IntTag(value);
    }

    @Override
    public byte getId() {
        return TAG_INT;
    }

    @Override
    public IntTag copy() {
        return this;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeInt(this.value);
    }

    @Override
    public Optional<Number> asNumber() {
        return Optional.of(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
