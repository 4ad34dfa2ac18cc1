// Stand-in for Minecraft's net.minecraft.core.IdMapper: plain, only what the mod uses (its fields are reached directly).
package net.minecraft.core;

import it.unimi.dsi.fastutil.objects.Reference2IntMap;
import it.unimi.dsi.fastutil.objects.Reference2IntOpenHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public class IdMapper<T> implements Iterable<T> {
    public int nextId;
    public final Reference2IntMap<T> tToId;
    public final List<T> idToT;

    public IdMapper() {
        this(512);
    }

    public IdMapper(int expectedSize) {
        this.idToT = new ArrayList<>(expectedSize);
        this.tToId = new Reference2IntOpenHashMap<>(expectedSize);
        this.tToId.defaultReturnValue(-1);
    }

    public void addMapping(T value, int id) {
        this.tToId.put(value, id);
        while (this.idToT.size() <= id) {
            this.idToT.add(null);
        }
        this.idToT.set(id, value);
        if (this.nextId <= id) {
            this.nextId = id + 1;
        }
    }

    public void add(T value) {
        this.addMapping(value, this.nextId);
    }

    public int getId(T value) {
        return this.tToId.getInt(value);
    }

    @Nullable
    public T byId(int id) {
        return id >= 0 && id < this.idToT.size() ? this.idToT.get(id) : null;
    }

    public int size() {
        return this.tToId.size();
    }

    @Override
    public Iterator<T> iterator() {
        return this.idToT.stream().filter(Objects::nonNull).iterator();
    }
}
