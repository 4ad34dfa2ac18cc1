/*
 * Presents a target registry and a tweak registry as one combined registry. Lookups try the target
 * first and fall back to the tweak registry; lookups by Identifier or ResourceKey then also fall
 * back to the optional safemap. Numeric ids of tweak entries are shifted past the target's size,
 * so getRawId and get(int) share one contiguous range. Keys that come from the tweak side are
 * rebuilt under the target registry's key, so callers see a single registry. Every lookup method
 * marks the per-thread getting flag before working.
 */
package ember.qualitycommands.registrytweak;

import ember.qualitycommands.QualityCommands;
import ember.qualitycommands.statuseffects.CustomStatusEffect;
import ember.qualitycommands.util.RegistryEntryReferenceAccessor;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.include.com.google.common.collect.Iterators;

public class RegistryMod<T> {
    /**
     * Value whose target holder getEntry(T) returns when neither registry can give a keyed holder
     * for a value.
     */
    public T DefaultModifiedEntry;
    public Registry<T> targetRegistry;
    public Registry<T> registryTweak;
    /**
     * Last-resort map from id to value, consulted after both registries; null turns the fallback
     * off.
     */
    @Nullable public Map<Identifier,T> safemap;

    /**
     * Per-thread flag that starts false on each thread and is set to true by each lookup method
     * below.
     */
    public ThreadLocal<Boolean> getting = new ThreadLocal<>(){
        @Override
        protected Boolean initialValue() {
            return false;
        }
    };

    public RegistryMod(T defaultE, Registry<T> target, Registry<T> tweak){
        DefaultModifiedEntry = defaultE;
        targetRegistry = target;
        registryTweak = tweak;
    }

    @Nullable
    public Identifier getId(T value){
        getting.set(true);
        Identifier invalidValue = null;
        // A defaulted registry answers unknown values with its default key instead of null, so
        // that key becomes the "not found" marker; otherwise the marker stays null.
        if(targetRegistry instanceof DefaultedRegistry defaultedTargetRegistry) {
            invalidValue = defaultedTargetRegistry.getDefaultKey();
        }
        if(targetRegistry.getKey(value) == invalidValue){
            if(registryTweak.getKey(value) != null){
                return registryTweak.getKey(value);
            } else return null;
        } else return targetRegistry.getKey(value);
    }
    public Optional<ResourceKey<T>> getKey(T value){
        getting.set(true);
        if(targetRegistry.getResourceKey(value).isPresent()){
            if(targetRegistry.wrapAsHolder(value).isBound()){
                return targetRegistry.getResourceKey(value);
            } else {
                Optional<ResourceKey<T>> v = registryTweak.getResourceKey(value);
                if(v.isPresent()) {
                    // Rebuilds the tweak key under the target registry key, so tweak entry mod:x
                    // is reported as the target registry's mod:x.
                    return Optional.of(ResourceKey.create(targetRegistry.key(), v.get().identifier()));
                }
                return v;
            }
        } else {
            Optional<ResourceKey<T>> v = registryTweak.getResourceKey(value);
            if(v.isPresent()) {
                return Optional.of(ResourceKey.create(targetRegistry.key(), v.get().identifier()));
            }
            return v;
        }
    }
    // raw ids of tweak entries follow after those of the target registry
    public int getRawId(@Nullable T value){
        getting.set(true);
        // Values the target cannot key are numbered from the tweak registry; with a target size of
        // 100, tweak id 3 becomes 103.
        if(!targetRegistry.wrapAsHolder(value).unwrapKey().isPresent()){
            int r = registryTweak.getId(value);
            // When the tweak registry does not know the effect either, its own rawid field
            // supplies the number, which is then offset the same way.
            if(r == -1 && value instanceof CustomStatusEffect cse){
                r = cse.rawid;
            }
            // -1 is passed through unshifted so callers still see "absent".
            return r == -1 ? r : r + targetRegistry.size();
        }
        return targetRegistry.getId(value);
    }

    @Nullable
    public T get(@Nullable ResourceKey<T> value){
        getting.set(true);
        if(!targetRegistry.containsKey(value)) {
            if(registryTweak.getValue(value.identifier()) != null){
                return registryTweak.getValue(value.identifier());
            } else {
                if(safemap != null && safemap.containsKey(value.identifier())) {
                    return safemap.get(value.identifier());
                }
                return null;
            }
        }
        return targetRegistry.getValue(value);
    }
    @Nullable
    public T get(int index){
        getting.set(true);
        // Inverse of getRawId: with a target size of 100, index 103 reads tweak byId(3).
        if(index < targetRegistry.size()){
            return targetRegistry.byId(index);
        }
        return registryTweak.byId(index - targetRegistry.size());
    }

    public int size(){
        getting.set(true);
        return targetRegistry.size() + registryTweak.size();
    }
    public Optional<Holder.Reference<T>> getEntry(int index) {
        getting.set(true);
        if(index < targetRegistry.size()){
            return targetRegistry.get(index);
        }
        // Resolves the tweak entry's identifier by position and then looks it up again by that
        // identifier.
        Identifier tweakId = registryTweak.get(index - targetRegistry.size()).get().unwrapKey().get().identifier();
        return registryTweak.get(tweakId);
    }

    public Optional<Holder.Reference<T>> getEntry(Identifier id) {
        getting.set(true);
        if(targetRegistry.containsKey(id)){
            return targetRegistry.get(id);
        } else {
            if(registryTweak.containsKey(id)){
                Optional<Holder.Reference<T>> v = registryTweak.get(id);
                if(!v.isEmpty()){
                    return v;
                }
            }
            if(safemap != null) {
                T n = safemap.get(id);
                if(n != null) {
                    if(n instanceof Block b) {
                        // Only Block and Item values from safemap can become holders, through
                        // their built-in registry holders; other types fall through to empty.
                        return Optional.of((Holder.Reference<T>) b.builtInRegistryHolder());
                    }
                    if(n instanceof Item i) {
                        return Optional.of((Holder.Reference<T>) i.builtInRegistryHolder());
                    }
                }
            }
            return Optional.empty();
        }
    }
    public Optional<Holder.Reference<T>> getOptional(ResourceKey<T> key) {
        getting.set(true);
        if(targetRegistry.containsKey(key)){
            return targetRegistry.get(key);
        } else {
            // First tries the key re-created under the tweak registry's own key; on a hit, the
            // shared reference is relabelled with the caller's key.
            Optional<Holder.Reference<T>> v = registryTweak.get(
                    ResourceKey.create(registryTweak.key(), key.identifier()));
            if(v.isEmpty()){
                // Falls back to the key exactly as given.
                v = registryTweak.get(key);
            } else ((RegistryEntryReferenceAccessor)(Object)v.get()).setRegistryKey(key);

            if(v.isEmpty()){
                if(safemap != null && safemap.containsKey(key.identifier())) {
                    T n = safemap.get(key.identifier());
                    if(n instanceof Block b){
                        v = Optional.of((Holder.Reference<T>) b.builtInRegistryHolder());
                    }
                    if(n instanceof Item i){
                        v = Optional.of((Holder.Reference<T>) i.builtInRegistryHolder());
                    }
                }
            }
            getting.set(true);
            return v;
        }
    }

    public Set<ResourceKey<T>> getKeys(){
        getting.set(true);
        return Stream.concat(
                targetRegistry.registryKeySet().stream(),
                registryTweak.registryKeySet().stream()
                        .map((key) -> ResourceKey.create(targetRegistry.key(), key.identifier()))
        ).collect(Collectors.toSet());
    }

    public Set<Identifier> getIds(){
        getting.set(true);
        // Plain identifiers need no re-keying; the set drops an id present in both registries to
        // one copy.
        return Stream.concat(
                targetRegistry.keySet().stream(),
                registryTweak.keySet().stream()
        ).collect(Collectors.toSet());
    }
    public Set<Map.Entry<ResourceKey<T>, T>> getEntrySet() {
        getting.set(true);
        return Stream.concat(
                targetRegistry.entrySet().stream(),
                registryTweak.entrySet().stream()
        ).collect(Collectors.toSet());
    }
    public Stream<Holder.Reference<T>> streamEntries() {
        getting.set(true);
        return Stream.concat(
                targetRegistry.listElements(),
                registryTweak.listElements().map(entry -> {((RegistryEntryReferenceAccessor)(Object)entry).setRegistryKey(ResourceKey.create(targetRegistry.key(), entry.key().identifier()));
                    return entry;
                })
        );
    }
    @Nullable
    public T get(@Nullable Identifier value){
        getting.set(true);
        if(!targetRegistry.containsKey(value)) {
            if(registryTweak.containsKey(value)){
                return registryTweak.getValue(value);
            } else {
                if(safemap != null && safemap.containsKey(value)) {
                    return safemap.get(value);
                }
                return null;
            }
        }
        return targetRegistry.getValue(value);
    }

    public boolean containsId(Identifier value) {
        getting.set(true);
        return targetRegistry.containsKey(value)
                || registryTweak.containsKey(value)
                || (safemap != null && safemap.containsKey(value));
    }
    public boolean contains(ResourceKey<T> value) {
        getting.set(true);
        return targetRegistry.containsKey(value)
                || registryTweak.containsKey(value.identifier())
                || (safemap != null && safemap.containsKey(value.identifier()));
    }

    public Holder<T> getEntry(T value){
        getting.set(true);
        Holder<T> e = targetRegistry.wrapAsHolder(value);

        // A non-direct holder is registry-backed, so the target is used when it can also supply a
        // key.
        if(false == (e instanceof Holder.Direct)){
            if(e.unwrapKey().isPresent()){
                return e;
            } else {
                QualityCommands.LOGGER.info("key not present");
                // Registry-backed but unkeyed in the target, so the tweak registry wraps the value
                // instead.
                return registryTweak.wrapAsHolder(value);
            }
        } else {
            e = registryTweak.wrapAsHolder(value);
            // A direct holder from the tweak side means neither registry owns the value, so the
            // target's holder for DefaultModifiedEntry is substituted.
            if(e instanceof Holder.Direct){
                QualityCommands.LOGGER.error("Missing block, defaulting to DefaultModifiedEntry");

                return targetRegistry.wrapAsHolder(DefaultModifiedEntry);
            }
            return e;
        }
    }

    public Iterator<T> iterator(){
        getting.set(true);
        // Yields all target elements first, then all tweak elements.
        return Iterators.concat(List.of(targetRegistry.iterator(), registryTweak.iterator()).iterator());
    }
}
