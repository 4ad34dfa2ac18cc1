// Stand-in for Minecraft's net.minecraft.world.item.FireworkRocketItem: plain, a rocket used in the air boosts only a gliding player, which the stand-in does not have.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FireworkRocketItem extends Item {
    public FireworkRocketItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }
}
