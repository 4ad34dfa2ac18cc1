/*
 * Registers listItemComponents, which reports the item the executing entity holds as its weapon:
 * first its registry id, then one chat line per registered data component type giving that
 * component's value on the stack, or null when the stack lacks it.
 */
package ember.qualitycommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;

public class ListItemComponentsCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("listItemComponents")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .executes(context -> {
                    return execute(
                            context.getSource()
                    );
                }));
    }

    private static int execute(
            CommandSourceStack source) throws CommandSyntaxException {
        // getEntityOrException throws a command error when the source has no entity, such as the
        // server console, so nothing is printed in that case.
        ItemStack stack = source.getEntityOrException().getWeaponItem();
        source.sendSuccess(() -> {
            return Component.literal("Id" + " = " + stack.getItem().builtInRegistryHolder().key().identifier().toString());},
                    false);
        // The number of lines follows the size of the component registry, not the stack, so every
        // known type appears even when absent; passing false keeps each message from being
        // broadcast to other operators.
        BuiltInRegistries.DATA_COMPONENT_TYPE.entrySet().forEach(entry -> {
            DataComponentType<?> type = entry.getValue();
            ResourceKey key = entry.getKey();
            Object component = stack.get(type);
            source.sendSuccess(() -> {
                return Component.literal(key.identifier().toString() + " = " + (component == null ? "null" : component.toString()));},
                    false);
        });
        return 1;
    }
}
