/*
 * Lets a data-driven recipe ingredient list item model ids instead of items. The codec is wrapped
 * during class initialization: data that fails to decode as a vanilla ingredient falls back to the
 * custom record. That record is attached to a placeholder Ingredient through the accessor
 * interface. Matching and recipe display check the attached record first and replace vanilla
 * behaviour whenever it is set.
 */
package ember.qualitycommands.mixin;

import com.mojang.serialization.Codec;

import ember.qualitycommands.ItemIngredientRecord;
import ember.qualitycommands.util.IngredientAccessor;

import java.util.ArrayList;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.display.SlotDisplay;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Ingredient.class)
public class IngredientMixin implements IngredientAccessor {

    @Shadow
    @Mutable
    private static Codec<Ingredient> CODEC;

    /**
     * Null for every ingredient built through vanilla paths, in which case test and display fall
     * through to the original code.
     */
    @Nullable
    private ItemIngredientRecord moddedEntries;

    @Inject(method = "<clinit>",at=@At("TAIL"))
    private static void modifyCodec(CallbackInfo ci) {
        // Runs at the end of the static initializer, so reads of CODEC after that point decode
        // through the wrapper.
        CODEC = createCodec(CODEC);
    }

    @Override
    public void setCustomIngredients(ItemIngredientRecord r) {
        moddedEntries = r;
    }
    @Override
    public ItemIngredientRecord getCustomIngredients() {
        return moddedEntries;
    }

    // Accepts either a vanilla ingredient or a custom record; custom records ride on a dirt placeholder.
    // Encoding is not supported.
    private static Codec<Ingredient> createCodec(Codec<Ingredient> vanillaCodec) {

         // The vanilla form wins whenever it parses; only a failed vanilla decode reaches the
         // record branch.
         return Codec.either(vanillaCodec, ItemIngredientRecord.CODEC).xmap(either -> {
            if (either.left().isPresent()) return either.left().get();
            Ingredient ing = Ingredient.of(Items.DIRT);
            ((IngredientAccessor)((Object)(ing))).setCustomIngredients(either.right().get());
            return ing;
        },x->null);
    }

   
    // Custom ingredients match by item model
    @Inject(method = "test", at=@At(value="HEAD"), cancellable=true)
    public void modifiedTest(ItemStack stack, CallbackInfoReturnable info) {
        if (moddedEntries != null) {
            // Example: with a record listing ns:ruby, a stack of any item whose model component is
            // ns:ruby passes, while a dirt stack keeping its own model fails.
            if (moddedEntries.ingredients().contains(stack.get(DataComponents.ITEM_MODEL))) {
                info.setReturnValue(true);
            }
            else {
                info.setReturnValue(false);
            } 
        }
    }
    @Inject(method = "display", at=@At(value = "HEAD"), cancellable=true)
    public void toDisplay(CallbackInfoReturnable<SlotDisplay> info) {
        if (moddedEntries != null) {
            ArrayList<SlotDisplay> list = new ArrayList<>();
            for (Identifier id : moddedEntries.ingredients()) {
                ItemStack stack = new ItemStack(Items.DIRT);
                stack.set(DataComponents.ITEM_MODEL, id);
                // Each id becomes a dirt stack reskinned with that model and named by the key
                // item.<namespace>.<path>, so ns:ruby gives item.ns.ruby.
                stack.set(DataComponents.ITEM_NAME, Component.translatable("item." + id.getNamespace() + "." + id.getPath()));
                list.add(new SlotDisplay.ItemStackSlotDisplay(new ItemStackTemplate(stack.getItem(),stack.getComponentsPatch())));
            }
            info.setReturnValue(new SlotDisplay.Composite(list));
        }
    }
}
