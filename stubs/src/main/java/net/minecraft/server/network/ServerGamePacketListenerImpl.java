// Stand-in for Minecraft's net.minecraft.server.network.ServerGamePacketListenerImpl: plain, takes a player's moves (with the horizontal clamp), block uses and block picks.
package net.minecraft.server.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    public Player player;

    public ServerGamePacketListenerImpl(MinecraftServer server, Player player) {
        this.server = server;
        this.player = player;
    }

    public void handleMovePlayer(double x, double y, double z) {
        // Only x and z are clamped, whereas Minecraft also limits y and checks that the move is
        // valid.
        this.player.setPos(clampHorizontal(x), y, clampHorizontal(z));
    }

    public InteractionResult handleUseItemOn(InteractionHand hand, BlockHitResult hit) {
        Level level = this.player.level();
        ItemStack stack = this.player.getItemInHand(hand);
        BlockState state = level.getBlockState(hit.getBlockPos());
        // No reach, build-height or sneaking checks happen before the block is used, unlike
        // Minecraft's handler.
        InteractionResult result = state.useItemOn(stack, level, this.player, hand, hit);
        if (result.consumesAction()) {
            return result;
        }
        if (result instanceof InteractionResult.TryEmptyHandInteraction && hand == InteractionHand.MAIN_HAND) {
            result = state.useWithoutItem(level, this.player, hit);
            if (result.consumesAction()) {
                return result;
            }
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(this.player, hand, hit));
    }

    public void handlePickItemFromBlock(BlockPos pos, boolean includeData) {
        ItemStack stack = this.player.level().getBlockState(pos).getCloneItemStack(this.player.level(), pos, includeData);
        if (!stack.isEmpty()) {
            this.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        }
    }

    private static double clampHorizontal(double value) {
        return Math.max(-3.0E7, Math.min(value, 3.0E7));
    }
}
