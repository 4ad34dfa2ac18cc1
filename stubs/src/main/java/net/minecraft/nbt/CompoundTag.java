// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: plain, only what the mod and the host use.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * Entries keep insertion order here, so write and toString follow that order, while Minecraft
 * keeps entries in a hash map.
 */
public final class CompoundTag implements Tag {
    private final Map<String, Tag> tags;

    public CompoundTag() {
        this(new LinkedHashMap<>());
    }

    private CompoundTag(Map<String, Tag> tags) {
        this.tags = tags;
    }

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    /**
     * A null value is stored here, while Minecraft's put throws for it.
     */
    @Nullable
    public Tag put(String key, Tag value) {
        return this.tags.put(key, value);
    }

    public void putString(String key, String value) {
        this.put(key, StringTag.valueOf(value));
    }

    public void putInt(String key, int value) {
        this.put(key, IntTag.valueOf(value));
    }

    public void putFloat(String key, float value) {
        this.put(key, FloatTag.valueOf(value));
    }

    public void putDouble(String key, double value) {
        this.put(key, DoubleTag.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        this.put(key, ByteTag.valueOf((byte) (value ? 1 : 0)));
    }

    @Nullable
    public Tag get(String key) {
        return this.tags.get(key);
    }

    public Optional<String> getString(String key) {
        Tag tag = this.get(key);
        return tag == null ? Optional.empty() : tag.asString();
    }

    public Optional<Integer> getInt(String key) {
        Tag tag = this.get(key);
        return tag == null ? Optional.empty() : tag.asInt();
    }

    public Optional<Float> getFloat(String key) {
        Tag tag = this.get(key);
        return tag == null ? Optional.empty() : tag.asFloat();
    }

    public Optional<Double> getDouble(String key) {
        Tag tag = this.get(key);
        return tag == null ? Optional.empty() : tag.asDouble();
    }

    public Optional<Boolean> getBoolean(String key) {
        Tag tag = this.get(key);
        return tag == null ? Optional.empty() : tag.asBoolean();
    }

    public Optional<CompoundTag> getCompound(String key) {
        Tag tag = this.get(key);
        return tag == null ? Optional.empty() : tag.asCompound();
    }

    @Override
    public Optional<CompoundTag> asCompound() {
        return Optional.of(this);
    }

    public boolean contains(String key) {
        return this.tags.containsKey(key);
    }

    public Set<String> keySet() {
        return this.tags.keySet();
    }

    public void remove(String key) {
        this.tags.remove(key);
    }

    public int size() {
        return this.tags.size();
    }

    public boolean isEmpty() {
        return this.tags.isEmpty();
    }

    @Override
    public CompoundTag copy() {
        Map<String, Tag> copy = new LinkedHashMap<>();
        this.tags.forEach((key, value) -> copy.put(key, value.copy()));
        return new CompoundTag(copy);
    }

    @Override
    public void write(DataOutput output) throws IOException {
        for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
            output.writeByte(entry.getValue().getId());
            output.writeUTF(entry.getKey());
            entry.getValue().write(output);
        }
        output.writeByte(TAG_END);
    }

    /**
     * Reads with no size or nesting limit, unlike Minecraft, which charges reads against an
     * accounter.
     */
    public static CompoundTag read(DataInput input) throws IOException {
        CompoundTag tag = new CompoundTag();
        byte id;
        while ((id = input.readByte()) != TAG_END) {
            String key = input.readUTF();
            tag.put(key, Tag.read(id, input));
        }
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof CompoundTag other && this.tags.equals(other.tags));
    }

    @Override
    public int hashCode() {
        return this.tags.hashCode();
    }

    /**
     * Keys are never quoted here, while Minecraft's text form quotes keys that need it.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return builder.append('}').toString();
    }
}
