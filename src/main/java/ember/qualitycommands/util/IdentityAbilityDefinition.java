/*
 * Immutable data record pairing an icon item and command with timing values, a built-in ability id
 * and an attack flag.
 */
package ember.qualitycommands.util;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public record IdentityAbilityDefinition(Holder<Item> icon, String command, int cooldown, int useduration, Identifier builtinability, boolean override_attack) {
}
