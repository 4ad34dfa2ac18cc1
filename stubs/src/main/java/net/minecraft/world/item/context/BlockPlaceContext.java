// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: where a block item puts its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean replaceClicked;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this(player.level(), player, hand, itemStack, hitResult);
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
    }

    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        super(level, player, hand, itemStack, hitResult);
        this.relativePos = hitResult.getBlockPos().relative(hitResult.getDirection());
        // Here and in canPlace, the state's no-argument canBeReplaced is asked; the game passes
        // this context, which lets the held item make a block replaceable, as when a slab is put
        // onto a slab.
        this.replaceClicked = level.getBlockState(hitResult.getBlockPos()).canBeReplaced();
    }

    @Override
    public BlockPos getClickedPos() {
        return this.replaceClicked ? super.getClickedPos() : this.relativePos;
    }

    public boolean canPlace() {
        return this.replaceClicked || this.getLevel().getBlockState(this.getClickedPos()).canBeReplaced();
    }

    public boolean replacingClickedOnBlock() {
        return this.replaceClicked;
    }

    public Direction getNearestLookingDirection() {
        Player player = this.getPlayer();
        if (player == null) {
            return Direction.DOWN;
        }
        Vec3 look = player.getLookAngle();
        double ax = Math.abs(look.x());
        double ay = Math.abs(look.y());
        double az = Math.abs(look.z());
        if (ay >= ax && ay >= az) {
            return look.y() < 0.0 ? Direction.DOWN : Direction.UP;
        }
        if (ax >= az) {
            return look.x() < 0.0 ? Direction.WEST : Direction.EAST;
        }
        return look.z() < 0.0 ? Direction.NORTH : Direction.SOUTH;
    }
}
