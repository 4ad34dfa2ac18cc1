/*
 * After a projectile weapon's shoot method returns, runs the command stored in the weapon stack's
 * use-command component, executed by the server as the shooter at its position, with output
 * suppressed.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.ModComponents;

import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ProjectileWeaponItem.class)
public class RangedWeaponItemMixin {
    @Inject(method= "shoot",at=@At("RETURN"))
    private static void useInject(ServerLevel world, LivingEntity shooter, InteractionHand hand, ItemStack stack, List<ItemStack> projectiles, float speed, float divergence, boolean critical, @Nullable LivingEntity target, CallbackInfo info) {
        if (world.getServer() != null) {
            // The command comes from the weapon stack passed to shoot, and an empty default means
            // stacks without the component run nothing.
            String command = stack.getOrDefault(ModComponents.USE_COMMAND_COMPONENT,"");
            if (!command.isEmpty()) {
                // The command runs once for each completed shoot call, however many projectiles
                // were in the list. The shooter can be any LivingEntity, not only a player, and
                // permission is applied from Commands.LEVEL_GAMEMASTERS.
                world.getServer().getCommands().performPrefixedCommand(
                        world.getServer().createCommandSourceStack().withEntity(shooter).withPosition(shooter.position()).withSuppressedOutput().withMaximumPermission(Commands.LEVEL_GAMEMASTERS)
                        ,command
                );
            }
        }
    }
}
