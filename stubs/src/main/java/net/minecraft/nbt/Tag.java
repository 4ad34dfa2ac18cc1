// Stand-in for Minecraft's net.minecraft.nbt.Tag: plain, only what the mod and this area's tags need.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Optional;

public interface Tag {
    byte TAG_END = 0;
    byte TAG_BYTE = 1;
    byte TAG_INT = 3;
    byte TAG_FLOAT = 5;
    byte TAG_DOUBLE = 6;
    byte TAG_STRING = 8;
    byte TAG_COMPOUND = 10;

    byte getId();

    Tag copy();

    void write(DataOutput output) throws IOException;

    default Optional<String> asString() {
        return Optional.empty();
    }

    default Optional<Number> asNumber() {
        return Optional.empty();
    }

    default Optional<Double> asDouble() {
        return this.asNumber().map(Number::doubleValue);
    }

    default Optional<Float> asFloat() {
        return this.asNumber().map(Number::floatValue);
    }

    default Optional<Integer> asInt() {
        return this.asNumber().map(Number::intValue);
    }

    default Optional<Boolean> asBoolean() {
        return this.asNumber().map(number -> number.byteValue() != 0);
    }

    default Optional<CompoundTag> asCompound() {
        return Optional.empty();
    }

    /**
     * Only these six types are known, so an end, list, long or any other id throws here, whereas
     * Minecraft reads every NBT type.
     */
    static Tag read(byte id, DataInput input) throws IOException {
        return switch (id) {
            case TAG_BYTE -> ByteTag.valueOf(input.readByte());
            case TAG_INT -> IntTag.valueOf(input.readInt());
            case TAG_FLOAT -> FloatTag.valueOf(input.readFloat());
            case TAG_DOUBLE -> DoubleTag.valueOf(input.readDouble());
            case TAG_STRING -> StringTag.valueOf(input.readUTF());
            case TAG_COMPOUND -> CompoundTag.read(input);
            default -> throw new IOException("Unknown NBT tag type " + id);
        };
    }
}
