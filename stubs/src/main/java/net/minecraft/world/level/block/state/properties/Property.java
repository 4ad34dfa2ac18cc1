// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property: plain, only what the mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final Class<T> clazz;
    private final String name;

    protected Property(String name, Class<T> clazz) {
        this.clazz = clazz;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public Class<T> getValueClass() {
        return this.clazz;
    }

    public abstract List<T> getPossibleValues();

    public abstract String getName(T value);

    public abstract Optional<T> getValue(String name);

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Property<?> p && p.getClass() == this.getClass() && this.clazz.equals(p.clazz)
            && this.name.equals(p.name) && this.getPossibleValues().equals(p.getPossibleValues());
    }

    @Override
    public int hashCode() {
        return 31 * (31 * this.clazz.hashCode() + this.name.hashCode()) + this.getPossibleValues().hashCode();
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{name=" + this.name + ", clazz=" + this.clazz + ", values=" + this.getPossibleValues() + "}";
    }
}
