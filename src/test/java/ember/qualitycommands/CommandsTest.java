/*
 * Exercises the mod's commands through TestGame, which starts the server with a pack holding a
 * velocity-setting function, a function tag, a self-removal block and an item with a use_command
 * component. Each test runs command strings as the player Dev and checks the returned count, the
 * player's motion and air, block states after level ticks, feedback lines and tab completion.
 * JUnit 5 makes a new instance for each test method by default, so every test gets its own game
 * field and no state carries over between tests.
 */
package ember.qualitycommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.suggestion.Suggestion;

import ember.qualitycommands.blocks.SelfRemovalBlock;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

class CommandsTest {
    /**
     * Arguments come in pairs of a path under the pack folder and its text: lift sets Dev's
     * velocity to 0,5,0, the tag all holds lift, sr is a SelfRemovalBlock and rod carries a
     * use_command.
     */
    final TestGame game = new TestGame(
            "data/t/function/lift.mcfunction", "setVel Dev 0.0 5.0 0.0\n",
            "data/t/tags/function/all.json", "{\"values\":[\"t:lift\"]}",
            "data/t/qualitycommands/block/sr.json", "{\"id\":\"sr\",\"namespace\":\"t\",\"type\":\"SelfRemovalBlock\"}",
            "data/t/qualitycommands/item/rod.json", "{\"id\":\"rod\",\"namespace\":\"t\",\"components\":{\"qualitycommands:use_command\":\"air @s set 7\"}}");

    @Test
    void setVelReplacesAndAccelerateAdds() {
        // Starting from 5,5,5 shows that setVel overwrites the motion, giving 1,2,3, while
        // accelerate then adds 1,1,1 to reach 2,3,4.
        game.player.setDeltaMovement(new Vec3(5, 5, 5));
        assertEquals(1, game.run("setVel @s 1.0 2.0 3.0"));
        assertEquals(new Vec3(1, 2, 3), game.player.getDeltaMovement());
        // Both flags are checked together, so the command has to set each one.
        assertTrue(game.player.needsSync && game.player.hurtMarked);
        // Targets the player by its name Dev instead of a selector.
        assertEquals(1, game.run("accelerate Dev 1.0 1.0 1.0"));
        assertEquals(new Vec3(2, 3, 4), game.player.getDeltaMovement());
    }

    @Test
    void airDrownsAtMinusTwentyAndAddCaps() {
        // At -19 the player is still short of the drowning point, so no entity event has been sent
        // yet.
        game.run("air @s set -19");
        assertEquals(-19, game.player.getAirSupply());
        assertTrue(game.level.sentEntityEvents.isEmpty());
        float health = game.player.getHealth();
        // One more step reaches -20: air resets to 0, entity event 67 is broadcast and 2 health is
        // lost, as vanilla drowning does.
        game.run("air @s remove 1");
        assertEquals(0, game.player.getAirSupply());
        assertEquals(67, (byte) game.level.sentEntityEvents.get(0).getValue());
        assertEquals(health - 2, game.player.getHealth());
        // Setting -500 also ends at 0, and adding 100000 stops at getMaxAirSupply.
        game.run("air @s set -500");
        assertEquals(0, game.player.getAirSupply());
        game.run("air @s add 100000");
        assertEquals(game.player.getMaxAirSupply(), game.player.getAirSupply());
    }

    @Test
    void listItemComponentsListsWeaponAndEveryType() {
        // An empty hand holds air: the output is one Id line plus one line per registered data
        // component type, with unset types printed as null.
        assertEquals(1, game.run("listItemComponents"));
        assertEquals("Id = minecraft:air", game.messages.get(0));
        assertEquals(1 + BuiltInRegistries.DATA_COMPONENT_TYPE.size(), game.messages.size());
        assertTrue(game.messages.contains("qualitycommands:use_command = null"));
        game.messages.clear();
        // Holding the pack item t:rod shows the use_command text written in rod.json.
        game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("t:rod"))));
        assertEquals(1, game.run("listItemComponents"));
        assertEquals("Id = t:rod", game.messages.get(0));
        assertEquals(1 + BuiltInRegistries.DATA_COMPONENT_TYPE.size(), game.messages.size());
        assertTrue(game.messages.contains("qualitycommands:use_command = air @s set 7"));
    }

    @Test
    void scheduledUpdateTicksTheBlockLater() {
        BlockPos pos = new BlockPos(1, 1, 1);
        game.level.setBlock(pos, BuiltInRegistries.BLOCK.getValue(Identifier.parse("t:sr")).defaultBlockState(), 2);
        // A delay of 0 returns 0; with 3 the block survives two level ticks and turns to air on
        // the third.
        assertEquals(0, game.run("scheduled_update 1 1 1 0"));
        assertEquals(1, game.run("scheduled_update 1 1 1 3"));
        game.level.tick();
        game.level.tick();
        assertFalse(game.level.getBlockState(pos).isAir());
        game.level.tick();
        assertTrue(game.level.getBlockState(pos).isAir());
    }

    @Test
    void setBlockPropertySetsOnlyAMatchingParsedValue() {
        BlockPos pos = new BlockPos(2, 1, 1);
        game.level.setBlock(pos, BuiltInRegistries.BLOCK.getValue(Identifier.parse("t:sr")).defaultBlockState(), 2);
        assertEquals(1, game.run("set_block_property 2 1 1 removal_delay 7"));
        assertEquals(7, game.level.getBlockState(pos).getValue(SelfRemovalBlock.RemovalDelay));
        // An unknown property name, a value the property cannot take (99) and a block without
        // removal_delay each return 0.
        assertEquals(0, game.run("set_block_property 2 1 1 colour 7"));
        assertEquals(0, game.run("set_block_property 2 1 1 removal_delay 99"));
        game.level.setBlock(pos, Blocks.STONE.defaultBlockState(), 2);
        assertEquals(0, game.run("set_block_property 2 1 1 removal_delay 1"));
    }

    @Test
    void functionCommandsRunDataPackFunctions() {
        assertEquals(1, game.run("function_silent t:lift"));
        assertEquals(new Vec3(0, 5, 0), game.player.getDeltaMovement());
        // The motion is reset so the tag form's 0,5,0 can be told apart from the first run.
        game.player.setDeltaMovement(Vec3.ZERO);
        assertEquals(1, game.run("snekyfunction #t:all"));
        assertEquals(new Vec3(0, 5, 0), game.player.getDeltaMovement());
        CommandDispatcher<CommandSourceStack> dispatcher = game.server.getCommands().getDispatcher();
        // The suggestions after the trailing space list the tag before the plain function id.
        List<String> suggested = dispatcher.getCompletionSuggestions(dispatcher.parse("function_silent ", game.source)).join().getList().stream().map(Suggestion::getText).toList();
        assertEquals(List.of("#t:all", "t:lift"), suggested);
    }

    @Test
    void playerBelowGamemasterIsRefused() {
        // Permission level 0 is below the level 2 that TestGame gives its source, so both commands
        // return 0 and the motion stays at zero.
        CommandSourceStack player = game.source.withPermission(0);
        assertEquals(0, game.server.getCommands().performPrefixedCommand(player, "setVel @s 1.0 1.0 1.0"));
        assertEquals(0, game.server.getCommands().performPrefixedCommand(player, "function_silent t:lift"));
        assertEquals(Vec3.ZERO, game.player.getDeltaMovement());
    }

    @Test
    void everyMixinAppliesOnTheClientSide() {
        // Loads every target; the agent stops the JVM if a mixin fails to apply.
        MixinEnvironment.getCurrentEnvironment().audit();
    }
}
