/*
 * Holds an execute helper that adds a vector to an entity's current velocity and marks it with
 * needsSync; unlike accelerate it neither calls lerpMotion nor sets hurtMarked, and it returns 1
 * for the single entity.
 */
package ember.qualitycommands.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ExplodeCommand {
    private static final SimpleCommandExceptionType INVULNERABLE_EXCEPTION = new SimpleCommandExceptionType(
            Component.translatable("commands.damage.invulnerable")
    );

    private static int execute(
            SharedSuggestionProvider source, Entity target, Vec3 xyz) throws CommandSyntaxException {
        target.setDeltaMovement(xyz.add(target.getDeltaMovement()).scale(1.00));
        target.needsSync = true;
        return 1;
    }
}
