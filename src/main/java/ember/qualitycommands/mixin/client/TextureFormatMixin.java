/*
 * Appends a new TextureFormat enum constant, RGBA16, with pixel size 16, during the enum's static
 * initialisation, and makes hasColorAspect report true for it.
 */
package ember.qualitycommands.mixin.client;

import com.mojang.blaze3d.textures.TextureFormat;

import java.util.Arrays;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("unused")
@Mixin(TextureFormat.class)
public abstract class TextureFormatMixin {

	/**
	 * Bound to the enum's private constructor; the body runs only if the invoker was not applied.
	 */
	@Invoker("<init>")
	public static TextureFormat invokeInit(String name, int ordinal, int pixelSize) {
		throw new AssertionError();
	}

	@Shadow
	@Mutable
	private static TextureFormat[] $VALUES;

	private static TextureFormat RGBA16;

	@Inject(method = "hasColorAspect", at = @At("HEAD"), cancellable = true)
	public void hasColorAspect(CallbackInfoReturnable<Boolean> info) {
		// Compared by reference, since only one RGBA16 instance exists; every other format falls
		// through to the original method.
		if ((TextureFormat) (Object) this == RGBA16)
			info.setReturnValue(true);
	}

	@Inject(method = "<clinit>", at = @At("TAIL"))
	private static void addNewEnumConstant(CallbackInfo ci) {
		// The ordinal is taken before the array grows, so it equals the new slot's index: with 5
		// constants, ordinal 5 and index 5 of the 6-long array.
		RGBA16 = invokeInit("RGBA16", $VALUES.length, 16);
		$VALUES = Arrays.copyOf($VALUES, $VALUES.length + 1);
		$VALUES[$VALUES.length - 1] = RGBA16;
	}
}
