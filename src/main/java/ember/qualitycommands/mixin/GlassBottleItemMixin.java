/*
 * After a glass bottle's own use logic completes, executes the used stack's use-command component
 * as the player who used it.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.ModComponents;

import net.minecraft.commands.Commands;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BottleItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BottleItem.class)
public class GlassBottleItemMixin {
    
    // Runs the item's use command as the player, at the player's position, without output
    @Inject(method = "use", at=@At("TAIL"))
    private static void useInject(Level world, Player user, InteractionHand hand, CallbackInfoReturnable info) {
        // getServer() is null on the client, limiting commands to the logical server.
        if (world.getServer() != null) {
            String command = user.getItemInHand(hand).getOrDefault(ModComponents.USE_COMMAND_COMPONENT, "");
            if (command != "") {
                // The source carries the player and their position, suppresses feedback and is
                // raised to game-master permission, so the command works for non-operators; a
                // leading slash is optional.
                world.getServer().getCommands().performPrefixedCommand(world.getServer().createCommandSourceStack().withEntity(user).withPosition(user.position()).withSuppressedOutput().withMaximumPermission(Commands.LEVEL_GAMEMASTERS), command);
            }
        }
    }
}
