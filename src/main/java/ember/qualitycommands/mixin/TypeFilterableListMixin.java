/*
 * Replaces the class-filtered lookup of the instance multimap so that an entity carrying a current
 * identity is matched by that identity. The identity is both what gets returned and what the class
 * filter checks.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.QualityCommands;
import ember.qualitycommands.util.EntityAccessor;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ClassInstanceMultiMap;
import net.minecraft.util.Util;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ClassInstanceMultiMap.class)
public class TypeFilterableListMixin<T> {
	@Shadow
	private Map<Class<?>, List<T>> byClass;
	@Shadow
	private Class<?> baseClass;
	@Shadow private List<T> allInstances;
	
	@Overwrite
	public <S extends T> Collection<S> find(Class<S> type) {
		if (baseClass.isAssignableFrom(type)) {
			// The first lookup for a type builds the list from all instances and caches it in
			// byClass. Later calls reuse that list without re-running the mapping.
			List<S> list = (List<S>) this.byClass
				.computeIfAbsent(type,
					(typeClass) -> (List) this.allInstances.stream().map(object -> {
							// An entity with a non-null current identity is replaced by that
							// identity before filtering, so the identity's class decides whether
							// it matches type.
							if (object instanceof Entity) {
								if (((EntityAccessor) object).getCurrentIdentity() != null) {
									QualityCommands.LOGGER.info("TypeFilterableListMixinActive");	
									return ((EntityAccessor) object).getCurrentIdentity();
								} else {
									return object;
								}
							} else {
								return object;
							}
						}
					)
					.filter(typeClass::isInstance)
					.collect(Util.toMutableList()));
			// Callers get a read-only view over the cached list.
			return Collections.unmodifiableCollection(list);
		} else {
			// Only subtypes of the base class can be searched.
			throw new IllegalArgumentException("Don't know how to search for " + type);
		}
			
	}
}
