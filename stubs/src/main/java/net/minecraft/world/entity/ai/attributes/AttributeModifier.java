// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeModifier: an id, an amount and how it applies.
package net.minecraft.world.entity.ai.attributes;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;
import net.minecraft.util.StringRepresentable;

public record AttributeModifier(Identifier id, double amount, AttributeModifier.Operation operation) {
    public boolean is(Identifier id) {
        return id.equals(this.id);
    }

    public enum Operation implements StringRepresentable {
        ADD_VALUE("add_value"),
        ADD_MULTIPLIED_BASE("add_multiplied_base"),
        ADD_MULTIPLIED_TOTAL("add_multiplied_total");

        public static final Codec<AttributeModifier.Operation> CODEC = StringRepresentable.fromEnum(AttributeModifier.Operation::values);
        private final String name;

        Operation(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }
}
