/*
 * After a writable book's `use` finishes, runs the command string stored in the held stack's
 * use-command component. The command runs only on the server and only when that string is
 * non-empty.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.ModComponents;

import net.minecraft.commands.Commands;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.WritableBookItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WritableBookItem.class)
public class WritableBookItemMixin
{
    @Inject(method = "use", at = @At(value = "TAIL"))
    private static void useInject(Level world, Player user, InteractionHand hand, CallbackInfoReturnable info)
    {
        // A null server means the client side, where no command is run.
        if (world.getServer() != null) {
            String command = user.getItemInHand(hand).getOrDefault(ModComponents.USE_COMMAND_COMPONENT, "");
            // The source acts as the player at the player's position, with output suppressed and
            // permission raised to the gamemaster level whatever the player's own level.
            if (!"".equals(command)) world.getServer().getCommands().performPrefixedCommand(world.getServer().createCommandSourceStack().withEntity(user).withPosition(user.position()).withSuppressedOutput().withMaximumPermission(Commands.LEVEL_GAMEMASTERS), command);
        }
    }
}
