// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance: a base value and the modifiers on it.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Map<Identifier, AttributeModifier> modifierById = new LinkedHashMap<>();
    private final Map<Identifier, AttributeModifier> permanentModifiers = new LinkedHashMap<>();
    private final Consumer<AttributeInstance> onDirty;
    private double baseValue;

    public AttributeInstance(Holder<Attribute> attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.value().getDefaultValue();
    }

    public Holder<Attribute> getAttribute() {
        return this.attribute;
    }

    public double getBaseValue() {
        return this.baseValue;
    }

    public void setBaseValue(double baseValue) {
        if (baseValue != this.baseValue) {
            this.baseValue = baseValue;
            this.onDirty.accept(this);
        }
    }

    public Collection<AttributeModifier> getModifiers() {
        return Collections.unmodifiableCollection(this.modifierById.values());
    }

    @Nullable
    public AttributeModifier getModifier(Identifier id) {
        return this.modifierById.get(id);
    }

    public boolean hasModifier(Identifier id) {
        return this.modifierById.containsKey(id);
    }

    public void addTransientModifier(AttributeModifier modifier) {
        if (this.modifierById.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        this.onDirty.accept(this);
    }

    public void addPermanentModifier(AttributeModifier modifier) {
        this.addTransientModifier(modifier);
        this.permanentModifiers.put(modifier.id(), modifier);
    }

    public boolean removeModifier(Identifier id) {
        AttributeModifier removed = this.modifierById.remove(id);
        this.permanentModifiers.remove(id);
        if (removed != null) {
            this.onDirty.accept(this);
        }
        return removed != null;
    }

    /**
     * Recomputes on every call here; Minecraft's caches the value until the instance is marked
     * dirty.
     */
    public double getValue() {
        double base = this.baseValue;
        for (AttributeModifier modifier : this.modifierById.values()) {
            if (modifier.operation() == AttributeModifier.Operation.ADD_VALUE) {
                base += modifier.amount();
            }
        }
        double value = base;
        for (AttributeModifier modifier : this.modifierById.values()) {
            if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) {
                value += base * modifier.amount();
            }
        }
        for (AttributeModifier modifier : this.modifierById.values()) {
            if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) {
                value *= 1.0 + modifier.amount();
            }
        }
        return this.attribute.value().sanitizeValue(value);
    }

    public void replaceFrom(AttributeInstance other) {
        this.baseValue = other.baseValue;
        this.modifierById.clear();
        this.modifierById.putAll(other.modifierById);
        this.permanentModifiers.clear();
        this.permanentModifiers.putAll(other.permanentModifiers);
        this.onDirty.accept(this);
    }
}
