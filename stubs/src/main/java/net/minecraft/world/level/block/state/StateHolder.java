// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateHolder: plain, a property->value map and the table of its sibling states.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;

    private Map<Map<Property<?>, Comparable<?>>, S> statesByValues;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public void populateNeighbours(Map<Map<Property<?>, Comparable<?>>, S> statesByValues) {
        this.statesByValues = statesByValues;
    }

    public Collection<Property<?>> getProperties() {
        return this.values.keySet();
    }

    public boolean hasProperty(Property<?> property) {
        return this.values.containsKey(property);
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = this.values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
        }
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
        Comparable<?> current = this.values.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.owner);
        }
        Map<Property<?>, Comparable<?>> wanted = new LinkedHashMap<>(this.values);
        wanted.put(property, value);
        S state = this.statesByValues.get(wanted);
        if (state == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner + ", it is not an allowed value");
        }
        return state;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String entryToString(Map.Entry<Property<?>, Comparable<?>> entry) {
        Property property = entry.getKey();
        return property.getName() + "=" + property.getName((Comparable) entry.getValue());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.owner);
        if (!this.values.isEmpty()) {
            sb.append('[');
            sb.append(this.values.entrySet().stream().map(StateHolder::entryToString).collect(Collectors.joining(",")));
            sb.append(']');
        }
        return sb.toString();
    }
}
