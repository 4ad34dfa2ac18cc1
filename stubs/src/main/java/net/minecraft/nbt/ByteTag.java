// Stand-in for Minecraft's net.minecraft.nbt.ByteTag: plain, used by CompoundTag's put and get methods.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Optional;

public record ByteTag(byte value) implements Tag {
    /**
     * Always builds a new record, while Minecraft hands out cached instances.
     */
    public static ByteTag valueOf(byte value) {
        return new ByteTag(value);
    }

    @Override
    public byte getId() {
        return TAG_BYTE;
    }

    @Override
    public ByteTag copy() {
        return this;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeByte(this.value);
    }

    @Override
    public Optional<Number> asNumber() {
        return Optional.of(this.value);
    }

    @Override
    public String toString() {
        return this.value + "b";
    }
}
