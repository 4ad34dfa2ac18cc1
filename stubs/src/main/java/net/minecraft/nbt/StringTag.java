// Stand-in for Minecraft's net.minecraft.nbt.StringTag: plain, used by CompoundTag's putString and getString.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Optional;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String value) {
        return new StringTag(value);
    }

    @Override
    public byte getId() {
        return TAG_STRING;
    }

    @Override
    public StringTag copy() {
        return this;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeUTF(this.value);
    }

    @Override
    public Optional<String> asString() {
        return Optional.of(this.value);
    }

    @Override
    public String toString() {
        // Always uses double quotes, while Minecraft uses single quotes for text whose first quote
        // mark is a double quote.
        return '"' + this.value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
