/*
 * Hooks the vanilla mapped registry so that, once a modifier is attached, lookups, key and id
 * queries, size, key sets, entry streams and intrusive holder creation are answered by that
 * modifier instead of the registry's own tables. Each lookup hook runs at the method head and
 * cancels with the modifier's answer only when a modifier is set and its getting flag is false.
 * Otherwise the original method runs unchanged. Most delegating hooks then set the flag back to
 * false. Other code reaches this registry through the accessor interface to attach the modifier
 * and to trigger a tag refresh on its holders.
 */
package ember.qualitycommands.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import ember.qualitycommands.ModRegistries;
import ember.qualitycommands.blocks.BlockAmalgamBlock;
import ember.qualitycommands.registrytweak.RegistryMod;
import ember.qualitycommands.util.BlockAccessor;
import ember.qualitycommands.util.RegistryEntryReferenceAccessor;
import ember.qualitycommands.util.SimpleRegistryAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MappedRegistry.class)
public class SimpleRegistryMixin<T>
	implements SimpleRegistryAccessor {

	/**
	 * Null until setModifier is called, and while it is null every hook below falls through to the
	 * original registry method.
	 */
	@Nullable
	public
	RegistryMod<T> modifier;
	
	/**
	 * Shadows the registry's own freeze flag, so holder creation is redirected only after the
	 * registry has been frozen.
	 */
	@Shadow boolean frozen;
	
	/**
	 * Takes a raw RegistryMod, so the assignment is not checked against this registry's element
	 * type T.
	 */
	@Override
	public void setModifier(RegistryMod mod) {
		this.modifier = mod;
	}
	
	@Inject(method = "register(Lnet/minecraft/resources/ResourceKey;Ljava/lang/Object;Lnet/minecraft/core/RegistrationInfo;)Lnet/minecraft/core/Holder$Reference;",
			at = @At("HEAD"))
	private void oninit (ResourceKey<T> key, T value, RegistrationInfo info, CallbackInfoReturnable cinfo) {
		if (key.registry().getNamespace().matches("minecraft") && key.identifier().getNamespace().matches("minecraft")) {
		}
	}
	
	@Inject(method = "register(Lnet/minecraft/resources/ResourceKey;Ljava/lang/Object;Lnet/minecraft/core/RegistrationInfo;)Lnet/minecraft/core/Holder$Reference;",
			at = @At("RETURN"))
	private void oninitafter (ResourceKey<T> key, T value, RegistrationInfo info, CallbackInfoReturnable cinfo) {
		if (key.registry().getNamespace().matches("minecraft") && key.identifier().getNamespace().matches("minecraft")) {
		}
	}
	
	/**
	 * Builds the intrusive holder itself in four steps. It binds the holder to
	 * modifier.targetRegistry and gives it a placeholder key qualitycommands:customblock under
	 * this registry's key. It then attaches tags and finally overwrites the key with
	 * ModRegistries.currentRegisteringKey.
	 */
	@Inject(method = "createIntrusiveHolder",
			at = @At("HEAD"), cancellable = true)
	private void modifyCreateEntry(T value, CallbackInfoReturnable cinfo) {
		if (modifier != null && frozen) {
			Holder.Reference<T> entry = Holder.Reference.createIntrusive(modifier.targetRegistry, value);
			//figure out when this only should run later
			((RegistryEntryReferenceAccessor) entry).setRegistryKey(
					ResourceKey.create(
							((MappedRegistry)(Object)this).key(),
							Identifier.fromNamespaceAndPath("qualitycommands", "customblock")
						)
					);
			// Block values get tags from the block's own identifier list, each wrapped as a
			// block-registry TagKey, while the placeholder key is still set.
			if (value instanceof Block block)
				((RegistryEntryReferenceAccessor) entry).runSetTags(
						((BlockAccessor)block).getTags().stream()
							.map(
								id -> TagKey.create(
										Registries.BLOCK, id
									)
								)
							.collect(Collectors.toList())
					);
			//figure out when this only should run later
			((RegistryEntryReferenceAccessor) entry).setRegistryKey(
					ModRegistries.currentRegisteringKey
					);
			//If item
			if (value instanceof Item item) {
				((RegistryEntryReferenceAccessor) entry).runSetTags(List.of());
			}
			// Checked after the Block branch, so for a value matching both, this tag call comes
			// last. Its list comes from the static BlockAmalgamBlock.tags, not from the instance.
			if (value instanceof BlockAmalgamBlock bab) {
				((RegistryEntryReferenceAccessor) entry).runSetTags(
					BlockAmalgamBlock.tags.stream().map(
								identifier -> TagKey.create(
										Registries.BLOCK,
										identifier)
							).toList()
					);
			}
			// Cancelling here means the registry never builds its own intrusive holder for this
			// value.
			cinfo.setReturnValue(entry);
		}
	}
	
	/**
	 * Exposes the registry's private tag refresh through the accessor interface.
	 */
	@Override
	public void runRefreshTags() {
		refreshTagsInHolders();
	}
	
	/**
	 * Mixin routes this call to the registry's real method, and the stub body is never run.
	 */
	@Shadow
	void refreshTagsInHolders() {
		//stub
	}
	
	//fix this target
	@Inject(method = "refreshTagsInHolders",
			at = @At(value = "INVOKE",
			shift = At.Shift.AFTER,
			target = "Ljava/util/Collection;forEach(Ljava/util/function/Consumer;)V"),
			cancellable = true)
	private void onrefreshTags(CallbackInfo cinfo, @Local Map map) {
		// The Map is the local captured from refreshTagsInHolders after its forEach call. Each
		// element streamed from the modifier's registryTweak is put into it with a new empty tag
		// list, replacing any entry already there.
		if (modifier != null) {
			modifier.registryTweak.listElements().forEach(key -> {
				map.put(key, new ArrayList<TagKey<T>>());
			});
		}
	}
	
	@Inject(method = "getKey",
			at = @At("HEAD"), cancellable = true)
	private void modifygetId(T value, CallbackInfoReturnable cinfo) {
		// While the modifier's getting flag is true, the original getKey runs instead. After
		// delegating, the flag is cleared.
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.getId(value));
			modifier.getting.set(false);
		}
	}
	
	@Inject(method = "getResourceKey(Ljava/lang/Object;)Ljava/util/Optional;",
			at = @At("HEAD"), cancellable = true)
	private void modifygetKey(T value, CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.getKey(value));
			modifier.getting.set(false);
		}
	}
	
	/**
	 * Raw numeric id lookup goes to modifier.getRawId, and a null value is passed on unchecked.
	 */
	@Inject(method = "getId",
			at = @At("HEAD"), cancellable = true)
	private void modifygetRawId(@Nullable T value, CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.getRawId(value));
			modifier.getting.set(false);
		}
	}
	
	@Inject(method = "getValue",
			at = @At("HEAD"), cancellable = true)
	private void modifyget(@Nullable ResourceKey<T> value, CallbackInfoReturnable cinfo) {
		// The key is handed to modifier.get unchecked, and the same flag guard applies as in the
		// other lookups.
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.get(value));
			modifier.getting.set(false);
		}
	}
	
	@Inject(method = "byId(I)Ljava/lang/Object;",
			at = @At("HEAD"), cancellable = true)
	private void modifyget(int value, CallbackInfoReturnable cinfo) {
		// The int overload of byId asks the modifier by raw id.
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.get(value));
			modifier.getting.set(false);
		}
	}
	
	@Inject(method = "getValue(Lnet/minecraft/resources/Identifier;)Ljava/lang/Object;",
			at = @At("HEAD"), cancellable = true)
	private void modifyget(@Nullable Identifier value, CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.get(value));
			modifier.getting.set(false);
		}
	}
	
	@Inject(method = "get(I)Ljava/util/Optional;",
			at = @At("HEAD"), cancellable = true)
	private void modifygetEntry(int value, CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.getEntry(value));
			modifier.getting.set(false);
		}
	}
	
	/**
	 * Callers see the modifier's count, not this registry's own.
	 */
	@Inject(method = "size()I",
			at = @At("HEAD"), cancellable = true)
	private void modifysize(CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.size());
			modifier.getting.set(false);
		}
	}
	
	@Inject(method = "get(Lnet/minecraft/resources/Identifier;)Ljava/util/Optional;",
			at = @At("HEAD"), cancellable = true)
	private void modifygetEntry(Identifier value, CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.getEntry(value));
			modifier.getting.set(false);
		}
	}
	
	@Inject(method = "wrapAsHolder(Ljava/lang/Object;)Lnet/minecraft/core/Holder;",
			at = @At("HEAD"), cancellable = true)
	private void modifygetEntry(T value, CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			// Blocks and items return their built-in intrusive holder rather than the modifier's
			// entry. Only the else branch clears the getting flag.
			if (value instanceof Block blockValue) {
				cinfo.setReturnValue(blockValue.builtInRegistryHolder());
			} else if (value instanceof Item itemValue) {
				cinfo.setReturnValue(itemValue.builtInRegistryHolder());
			} else {
				cinfo.setReturnValue(modifier.getEntry(value));
				modifier.getting.set(false);
			}
		}
	}
	
	
	@Inject(method = "get(Lnet/minecraft/resources/ResourceKey;)Ljava/util/Optional;",
			at = @At("HEAD"), cancellable = true)
	private void modifygetOptional(ResourceKey<T> value, CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			Optional<Holder.Reference<T>> v = modifier.getOptional(value);
			if (v.isPresent()) {
				// A found Block or Item is swapped for that object's built-in holder, matching
				// what wrapAsHolder returns. Other values and empty results pass through as the
				// modifier gave them.
				if (v.get().value() instanceof Block block) {
					cinfo.setReturnValue(Optional.of(block.builtInRegistryHolder()));
				} else if (v.get().value() instanceof Item item) {
					cinfo.setReturnValue(Optional.of(item.builtInRegistryHolder()));
				} else cinfo.setReturnValue(v);
			} else {
				cinfo.setReturnValue(v);
			}
			// Cleared after every branch of this lookup.
			modifier.getting.set(false);
		}
	}
	
	@Inject(method = "containsKey(Lnet/minecraft/resources/Identifier;)Z",
			at = @At("HEAD"), cancellable = true)
	private void modifycontainsId(Identifier value, CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.containsId(value));
			modifier.getting.set(false);
		}
	}
	
	@Inject(method = "containsKey(Lnet/minecraft/resources/ResourceKey;)Z",
			at = @At("HEAD"), cancellable = true)
	private void modifycontains(ResourceKey<T> value, CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.contains(value));
			modifier.getting.set(false);
		}
	}
	
	/**
	 * registryKeySet returns the modifier's ResourceKeys, and keySet below returns its
	 * Identifiers.
	 */
	@Inject(method = "registryKeySet",
			at = @At("HEAD"), cancellable = true)
	private void modifygetKeys(CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.getKeys());
			modifier.getting.set(false);
		}
	}
	
	@Inject(method = "keySet",
			at = @At("HEAD"), cancellable = true)
	private void modifygetIds(CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.getIds());
			modifier.getting.set(false);
		}
	}
	
	/**
	 * entrySet and listElements are both served by the modifier, so iteration over entries follows
	 * its contents.
	 */
	@Inject(method = "entrySet",
			at = @At("HEAD"), cancellable = true)
	private void modifygetEntrySet(CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.getEntrySet());
			modifier.getting.set(false);
		}
	}
	
	@Inject(method = "listElements",
			at = @At("HEAD"), cancellable = true)
	private void modifystreamEntries(CallbackInfoReturnable cinfo) {
		if (modifier != null && !modifier.getting.get()) {
			cinfo.setReturnValue(modifier.streamEntries());
			modifier.getting.set(false);
		}
	}
	
	@Inject(method = "iterator",
			at = @At("HEAD"), cancellable = true)
	public void iterator(CallbackInfoReturnable cinfo) {
	}
}
