// Stand-in for Minecraft's net.minecraft.core.MappedRegistry: plain, only what the mod uses and its mixins target.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;

import it.unimi.dsi.fastutil.objects.Reference2IntMap;
import it.unimi.dsi.fastutil.objects.Reference2IntOpenHashMap;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import org.jetbrains.annotations.Nullable;

public class MappedRegistry<T> implements WritableRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Reference2IntMap<T> toId = new Reference2IntOpenHashMap<>();
    private final Map<Identifier, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<ResourceKey<T>, RegistrationInfo> registrationInfos = new IdentityHashMap<>();
    /**
     * Fixed at construction in this stub, so register ignores the lifecycle in each
     * RegistrationInfo; Minecraft's register adds that lifecycle into the registry's own.
     */
    private final Lifecycle registryLifecycle;
    private final Map<TagKey<T>, List<Holder<T>>> allTags = new LinkedHashMap<>();
    boolean frozen;
    @Nullable
    private Map<T, Holder.Reference<T>> unregisteredIntrusiveHolders;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle) {
        this(key, lifecycle, false);
    }

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle, boolean hasIntrusiveHolders) {
        this.key = key;
        this.registryLifecycle = lifecycle;
        this.toId.defaultReturnValue(-1);
        if (hasIntrusiveHolders) {
            this.unregisteredIntrusiveHolders = new IdentityHashMap<>();
        }
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return this.key;
    }

    @Override
    public String toString() {
        return "Registry[" + this.key + " (" + this.registryLifecycle + ")]";
    }

    private void validateWrite(@Nullable ResourceKey<T> key) {
        if (this.frozen) {
            throw new IllegalStateException("Registry is already frozen (trying to add key " + key + ")");
        }
    }

    @Override
    public Holder.Reference<T> register(ResourceKey<T> key, T value, RegistrationInfo registrationInfo) {
        this.validateWrite(key);
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        if (this.byLocation.containsKey(key.identifier())) {
            throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
        }
        if (this.byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
        }
        Holder.Reference<T> reference;
        if (this.unregisteredIntrusiveHolders != null) {
            reference = this.unregisteredIntrusiveHolders.remove(value);
            if (reference == null) {
                throw new AssertionError("Missing intrusive holder for " + key + ":" + value);
            }
            reference.bindKey(key);
        } else {
            reference = Holder.Reference.createStandAlone(this, key);
            reference.bindValue(value);
        }
        this.byKey.put(key, reference);
        this.byLocation.put(key.identifier(), reference);
        this.byValue.put(value, reference);
        this.toId.put(value, this.byId.size());
        this.byId.add(reference);
        this.registrationInfos.put(key, registrationInfo);
        return reference;
    }

    public Optional<RegistrationInfo> registrationInfo(ResourceKey<T> key) {
        return Optional.ofNullable(this.registrationInfos.get(key));
    }

    @Nullable
    @Override
    public Identifier getKey(T value) {
        Holder.Reference<T> reference = this.byValue.get(value);
        return reference != null ? reference.key().identifier() : null;
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        Holder.Reference<T> reference = this.byValue.get(value);
        return reference != null ? Optional.of(reference.key()) : Optional.empty();
    }

    @Override
    public int getId(@Nullable T value) {
        return this.toId.getInt(value);
    }

    @Nullable
    @Override
    public T getValue(@Nullable ResourceKey<T> key) {
        Holder.Reference<T> reference = this.byKey.get(key);
        return reference != null ? reference.value() : null;
    }

    @Nullable
    @Override
    public T byId(int id) {
        return id >= 0 && id < this.byId.size() ? this.byId.get(id).value() : null;
    }

    @Override
    public Optional<Holder.Reference<T>> get(int id) {
        return id >= 0 && id < this.byId.size() ? Optional.of(this.byId.get(id)) : Optional.empty();
    }

    @Override
    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(this.byLocation.get(id));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(this.byKey.get(key));
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> reference = this.byValue.get(value);
        return reference != null ? reference : Holder.direct(value);
    }

    @Override
    public int size() {
        return this.byKey.size();
    }

    @Nullable
    @Override
    public T getValue(@Nullable Identifier id) {
        Holder.Reference<T> reference = this.byLocation.get(id);
        return reference != null ? reference.value() : null;
    }

    @Override
    public Iterator<T> iterator() {
        return this.byId.stream().map(Holder.Reference::value).iterator();
    }

    @Override
    public Set<Identifier> keySet() {
        return Collections.unmodifiableSet(this.byLocation.keySet());
    }

    @Override
    public Set<ResourceKey<T>> registryKeySet() {
        return Collections.unmodifiableSet(this.byKey.keySet());
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        Set<Map.Entry<ResourceKey<T>, T>> entries = new LinkedHashSet<>();
        for (Map.Entry<ResourceKey<T>, Holder.Reference<T>> entry : this.byKey.entrySet()) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), entry.getValue().value()));
        }
        return Collections.unmodifiableSet(entries);
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return new ArrayList<>(this.byId).stream();
    }

    @Override
    public boolean isEmpty() {
        return this.byKey.isEmpty();
    }

    @Override
    public boolean containsKey(Identifier id) {
        return this.byLocation.containsKey(id);
    }

    @Override
    public boolean containsKey(ResourceKey<T> key) {
        return this.byKey.containsKey(key);
    }

    @Override
    public Registry<T> freeze() {
        if (this.frozen) {
            return this;
        }
        this.frozen = true;
        this.byValue.forEach((value, reference) -> reference.bindValue(value));
        if (this.unregisteredIntrusiveHolders != null) {
            if (!this.unregisteredIntrusiveHolders.isEmpty()) {
                throw new IllegalStateException("Some intrusive holders were not registered: " + this.unregisteredIntrusiveHolders.values());
            }
            this.unregisteredIntrusiveHolders = null;
        }
        return this;
    }

    @Override
    public Holder.Reference<T> createIntrusiveHolder(T value) {
        if (this.unregisteredIntrusiveHolders == null) {
            throw new IllegalStateException("This registry can't create intrusive holders");
        }
        this.validateWrite(null);
        return this.unregisteredIntrusiveHolders.computeIfAbsent(value, v -> Holder.Reference.createIntrusive(this, v));
    }

    public void bindTags(Map<TagKey<T>, List<Holder<T>>> tags) {
        this.allTags.clear();
        this.allTags.putAll(tags);
        this.refreshTagsInHolders();
    }

    void refreshTagsInHolders() {
        Map<Holder.Reference<T>, List<TagKey<T>>> map = new IdentityHashMap<>();
        this.byKey.values().forEach(reference -> map.put(reference, new ArrayList<>()));
        for (Map.Entry<TagKey<T>, List<Holder<T>>> tag : this.allTags.entrySet()) {
            for (Holder<T> holder : tag.getValue()) {
                // Holders that are not a Reference are skipped silently here, and a Reference
                // owned by another registry still gets the tag; Minecraft casts each tag member to
                // a Reference of this registry and fails on either case.
                if (holder instanceof Holder.Reference<T> reference) {
                    map.computeIfAbsent(reference, r -> new ArrayList<>()).add(tag.getKey());
                }
            }
        }
        map.forEach(Holder.Reference::bindTags);
    }
}
