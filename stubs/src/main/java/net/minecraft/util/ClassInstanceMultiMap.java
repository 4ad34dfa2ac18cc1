// Stand-in for Minecraft's net.minecraft.util.ClassInstanceMultiMap: a collection that also indexes its elements by class.
package net.minecraft.util;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ClassInstanceMultiMap<T> extends AbstractCollection<T> {
    private final Map<Class<?>, List<T>> byClass = new HashMap<>();
    private final Class<T> baseClass;
    private final List<T> allInstances = new ArrayList<>();

    public ClassInstanceMultiMap(Class<T> baseClass) {
        this.baseClass = baseClass;
        this.byClass.put(baseClass, this.allInstances);
    }

    @Override
    public boolean add(T value) {
        boolean added = false;
        for (Map.Entry<Class<?>, List<T>> entry : this.byClass.entrySet()) {
            if (entry.getKey().isInstance(value)) {
                added |= entry.getValue().add(value);
            }
        }
        return added;
    }

    @Override
    public boolean remove(Object value) {
        boolean removed = false;
        for (Map.Entry<Class<?>, List<T>> entry : this.byClass.entrySet()) {
            if (entry.getKey().isInstance(value)) {
                removed |= entry.getValue().remove(value);
            }
        }
        return removed;
    }

    @Override
    public boolean contains(Object value) {
        return this.find(value.getClass()).contains(value);
    }

    @SuppressWarnings("unchecked")
    public <S> Collection<S> find(Class<S> type) {
        if (!this.baseClass.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Don't know how to search for " + type);
        }
        List<? extends T> list = this.byClass.computeIfAbsent(type,
                typeClass -> this.allInstances.stream().filter(typeClass::isInstance).collect(Collectors.toCollection(ArrayList::new)));
        return (Collection<S>) Collections.unmodifiableCollection(list);
    }

    @Override
    public Iterator<T> iterator() {
        return this.allInstances.isEmpty() ? Collections.emptyIterator() : Collections.unmodifiableList(this.allInstances).iterator();
    }

    public List<T> getAllInstances() {
        return Collections.unmodifiableList(this.allInstances);
    }

    @Override
    public int size() {
        return this.allInstances.size();
    }
}
