// Stand-in for Minecraft's net.minecraft.world.InteractionResult: plain, the outcomes of a use.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public interface InteractionResult {
    Success SUCCESS = new Success(SwingSource.CLIENT, null);
    Success SUCCESS_SERVER = new Success(SwingSource.SERVER, null);
    Success CONSUME = new Success(SwingSource.NONE, null);
    Fail FAIL = new Fail();
    Pass PASS = new Pass();
    TryEmptyHandInteraction TRY_WITH_EMPTY_HAND = new TryEmptyHandInteraction();

    default boolean consumesAction() {
        return false;
    }

    enum SwingSource {
        NONE,
        CLIENT,
        SERVER;
    }

    /**
     * Keeps only a nullable stack; Minecraft's Success holds an item context that also flags
     * whether it was an item interaction.
     */
    record Success(SwingSource swingSource, @Nullable ItemStack heldItemTransformedTo) implements InteractionResult {
        public Success heldItemTransformedTo(ItemStack stack) {
            return new Success(this.swingSource, stack);
        }

        @Override
        public boolean consumesAction() {
            return true;
        }
    }

    record Fail() implements InteractionResult {
    }

    record Pass() implements InteractionResult {
    }

    record TryEmptyHandInteraction() implements InteractionResult {
    }
}
