// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition: plain, every combination of the property values as a state.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Pattern;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    static final Pattern NAME_PATTERN = Pattern.compile("^[a-z0-9_]+$");
    private final O owner;
    private final Map<String, Property<?>> propertiesByName;
    private final ImmutableList<S> states;

    /**
     * This stub ignores the defaultStateGetter argument, while the game uses it to supply the
     * default state to the state codec, which neither this stub nor its Factory has.
     */
    protected StateDefinition(Function<O, S> defaultStateGetter, O owner, Factory<O, S> factory, Map<String, Property<?>> propertiesByName) {
        this.owner = owner;
        this.propertiesByName = Collections.unmodifiableMap(new TreeMap<>(propertiesByName));

        List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (Property<?> property : this.propertiesByName.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(partial);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combinations = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> statesByValues = new HashMap<>();
        ImmutableList.Builder<S> list = ImmutableList.builder();
        for (Map<Property<?>, Comparable<?>> values : combinations) {
            S state = factory.create(owner, values);
            statesByValues.put(values, state);
            list.add(state);
        }
        Map<Map<Property<?>, Comparable<?>>, S> table = Collections.unmodifiableMap(statesByValues);
        for (S state : statesByValues.values()) {
            state.populateNeighbours(table);
        }
        this.states = list.build();
    }

    public ImmutableList<S> getPossibleStates() {
        return this.states;
    }

    public S any() {
        return this.states.get(0);
    }

    public O getOwner() {
        return this.owner;
    }

    public Collection<Property<?>> getProperties() {
        return this.propertiesByName.values();
    }

    public Property<?> getProperty(String name) {
        return this.propertiesByName.get(name);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new HashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) {
                this.validateProperty(property);
                this.properties.put(property.getName(), property);
            }
            return this;
        }

        private <T extends Comparable<T>> void validateProperty(Property<T> property) {
            String name = property.getName();
            if (!NAME_PATTERN.matcher(name).matches()) {
                throw new IllegalArgumentException(this.owner + " has invalidly named property: " + name);
            }
            if (property.getPossibleValues().size() <= 1) {
                throw new IllegalArgumentException(this.owner + " attempted use property " + name + " with <= 1 possible values");
            }
            for (T value : property.getPossibleValues()) {
                String valueName = property.getName(value);
                if (!NAME_PATTERN.matcher(valueName).matches()) {
                    throw new IllegalArgumentException(this.owner + " has property: " + name + " with invalidly named value: " + valueName);
                }
            }
            if (this.properties.containsKey(name)) {
                throw new IllegalArgumentException(this.owner + " has duplicate property: " + name);
            }
        }

        public StateDefinition<O, S> create(Function<O, S> defaultStateGetter, Factory<O, S> factory) {
            return new StateDefinition<>(defaultStateGetter, this.owner, factory, this.properties);
        }
    }

    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }
}
