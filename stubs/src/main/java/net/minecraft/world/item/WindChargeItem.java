// Stand-in for Minecraft's net.minecraft.world.item.WindChargeItem: plain, a wind charge is thrown on use.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WindChargeItem extends Item {
    public WindChargeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        player.getItemInHand(hand).shrink(1);
        return InteractionResult.SUCCESS;
    }
}
