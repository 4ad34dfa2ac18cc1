/*
 * After a knowledge book's own use logic has run, executes the command string stored in the held
 * stack's use-command component, on the server only, as the using player at its position.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.ModComponents;

import net.minecraft.commands.Commands;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.KnowledgeBookItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(KnowledgeBookItem.class)
public class KnowledgeBookItemMixin {
    @Inject(method="use",at=@At("TAIL"))
    private static void useInject(Level world, Player user, InteractionHand hand, CallbackInfoReturnable info) {
        // A level with no server is skipped, so the command is run only where a server is present.
        if (world.getServer() != null) {
            // Stacks without the component yield the empty default, which the next check treats as
            // no command.
            String command = user.getItemInHand(hand).getOrDefault(ModComponents.USE_COMMAND_COMPONENT,"");
            if (!command.isEmpty()) {
                // The source stack uses the player as entity and position, hides the command's
                // output and applies Commands.LEVEL_GAMEMASTERS through withMaximumPermission.
                world.getServer().getCommands().performPrefixedCommand(
                        world.getServer().createCommandSourceStack().withEntity(user).withPosition(user.position()).withSuppressedOutput().withMaximumPermission(Commands.LEVEL_GAMEMASTERS)
                        ,command
                );
            }
        }
    }
}
