/*
 * Tests the data-driven blocks end to end inside a TestGame built from an in-memory data pack of
 * block, item and function files. Amalgam blocks a, b and c have hooks whose commands push the
 * player or tagged entities, so most checks read the player's summed velocity. q tests placement
 * modes and a conditional collision shape, s is a SelfRemovalBlock, d has a tilled variant, and i
 * exists as both a block and an item. JUnit makes a new instance per test, so each test gets a
 * fresh game.
 */
package ember.qualitycommands;

import static org.junit.jupiter.api.Assertions.*;

import ember.qualitycommands.blocks.BlockAmalgamBlock;
import ember.qualitycommands.blocks.SelfRemovalBlock;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class BlocksTest {
    /**
     * B is the folder for block definitions; LIT is a property fragment declaring a boolean lit,
     * default false, spliced into definitions that need it.
     */
    static final String B = "data/t/qualitycommands/block/", LIT = "\"properties\":[{\"name\":\"lit\",\"type\":\"bool\",\"default\":\"false\"}],";
    /**
     * In a, neighborUpdate needs power of at least 1, useWithStack needs dirt in hand, and
     * randomTick places stone above; c's second scheduled action runs when lit is false and places
     * three blocks, the first with zero chance.
     */
    TestGame g = new TestGame(
        B + "a.json", amalgam("a", LIT + """
            "neighborUpdate":{"command":"accelerate @p 1.0 0.0 0.0","minpwr":1},
            "scheduledUpdate":{"command":"set_block_property ~ ~ ~ lit true"},
            "entityCollide":{"command":"accelerate @e[tag=trigger_entity_onentitycollision,limit=1] 0.0 1.0 0.0"},
            "place":{"function":"t:f"},
            "useWithStack":{"condition":{"checks":[],"itemPredicate":{"items":"minecraft:dirt"}},"command":"accelerate @e[tag=hand_mainhand,limit=1] 0.0 0.0 1.0"},
            "randomTick":{"blocks":[{"id":"minecraft:stone","offset":[0,1,0]}]}"""),
        B + "b.json", amalgam("b", "\"use\":{\"command\":\"accelerate @e[tag=trigger_entity_onused,limit=1] 0.0 0.0 1.0\"}"),
        B + "c.json", amalgam("c", LIT + """
            "scheduledUpdate":[
              {"condition":{"checks":[{"name":"lit","value":"true"}]},"command":"accelerate @p 1.0 0.0 0.0"},
              {"condition":{"checks":[{"name":"lit","value":"true"}],"inverted":true},"function":"t:none","blocks":[
                {"id":"minecraft:stone","offset":[0,1,0],"condition":{"chance":0}},
                {"id":"t:c","properties":[["lit","true"]],"offset":[1,0,0],"strict":true},
                {"id":"t:c","offset":[0,0,1]}]}]"""),
        B + "q.json", amalgam("q", """
            "properties":[{"name":"facing","type":"enum","enum_type":"direction","placement_mode":"playerlookdirection"},
              {"name":"face","type":"enum","enum_type":"direction","placement_mode":"targetfaceside"},
              {"name":"waterlogged","type":"bool","placement_mode":"waterlogged"},
              {"name":"lit","type":"bool","default":"false","placement_mode":"targetfaceside=up=down*true"},
              {"name":"open","type":"bool","default":"true","placement_mode":"targetfaceside=north*false;targetfaceside=south*false"}],
            "collisionShape":[{"condition":{"checks":[{"name":"lit","value":"true"}]},"shape":{"voxels":[{"min":[0,0,0],"max":[16,8,16]}]}}]"""),
        B + "s.json", "{\"id\":\"s\",\"namespace\":\"t\",\"type\":\"SelfRemovalBlock\"}",
        B + "d.json", "{\"id\":\"d\",\"namespace\":\"t\",\"variants\":{\"tilled\":\"t:s\"}}",
        B + "i.json", "{\"id\":\"i\",\"namespace\":\"t\"}",
        "data/t/qualitycommands/item/i.json", "{\"id\":\"i\",\"namespace\":\"t\"}",
        "data/t/function/f.mcfunction", "accelerate @p 0.0 0.0 5.0");
    /**
     * The packet listener drives use and pick-block the way a client request would.
     */
    ServerGamePacketListenerImpl conn = new ServerGamePacketListenerImpl(g.server, g.player);
    BlockPos p = new BlockPos(0, 0, 0);

    static String amalgam(String id, String specific) {
        return "{\"id\":\"" + id + "\",\"namespace\":\"t\",\"type\":\"BlockAmalgamBlock\",\"amalgamSpecific\":{" + specific + "}}";
    }

    static Block block(String id) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.parse("t:" + id));
    }

    /**
     * Hits the bottom centre of the block on the given face, marked as not inside the block.
     */
    static BlockHitResult hit(BlockPos pos, Direction face) {
        return new BlockHitResult(pos.getBottomCenter(), face, pos, false);
    }

    /**
     * Replaces whatever the main hand held, then always hits the top face.
     */
    InteractionResult use(ItemStack stack, BlockPos pos) {
        g.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return conn.handleUseItemOn(InteractionHand.MAIN_HAND, hit(pos, Direction.UP));
    }

    /**
     * Velocity as a Vec3 string; accelerations of one on each axis sum to (1.0, 1.0, 1.0).
     */
    String moved() {
        return g.player.getDeltaMovement().toString();
    }

    void set(BlockPos pos, Block block) {
        g.level.setBlockAndUpdate(pos, block.defaultBlockState());
    }

    /**
     * Schedules an update one tick ahead with the mod's command, then ticks the level once so it
     * runs.
     */
    void tickAt(BlockPos pos) {
        g.run("scheduled_update " + pos.getX() + " " + pos.getY() + " " + pos.getZ() + " 1");
        g.level.tick();
    }

    @Test
    void hooksRunTheirActionsWithTriggerTags() {
        set(p, block("a"));
        // The scheduledUpdate hook sets lit=true on the block itself.
        tickAt(p);
        assertEquals("Block{t:a}[lit=true]", g.level.getBlockState(p).toString());
        set(p.below(), Blocks.STONE);
        // Still no velocity: placing stone below sent a neighbour update with no power, below
        // minpwr 1.
        assertEquals("(0.0, 0.0, 0.0)", moved());
        // A signal of 3 at the west neighbour meets minpwr 1, so placing dirt below pushes x by
        // 1.0.
        g.level.signals.put(p.west(), 3);
        set(p.below(), Blocks.DIRT);
        // Standing inside a, the player's tick triggers entityCollide, which pushes y by 1.0
        // through the tagged selector.
        g.player.setPos(0.5, 0.5, 0.5);
        g.player.tick();
        // This tag makes the next hook report success, so using a while holding dirt runs
        // useWithStack, adds z 1.0 and returns CONSUME.
        g.player.addTag("actionresult_success");
        assertEquals(InteractionResult.CONSUME, use(new ItemStack(Items.DIRT), p));
        // An empty hand fails the dirt predicate and a has no plain use hook, so velocity stays at
        // one on each axis.
        use(ItemStack.EMPTY, p);
        assertEquals("(1.0, 1.0, 1.0)", moved());
        BlockPos far = new BlockPos(5, 0, 0);
        set(far, block("b"));
        // b's use hook adds z 1.0 here; calling useWithoutItem directly with the success tag adds
        // another and returns SUCCESS_SERVER, for z 3.0.
        use(ItemStack.EMPTY, far);
        g.player.addTag("actionresult_success");
        assertEquals(InteractionResult.SUCCESS_SERVER, g.level.getBlockState(far).useWithoutItem(g.level, g.player, hit(far, Direction.UP)));
        assertEquals("(1.0, 1.0, 3.0)", moved());
        // The hooks leave no trigger or result tags on the player.
        assertTrue(g.player.entityTags().isEmpty());
        // Random ticks come at random, so the level ticks up to 100000 times until a's randomTick
        // places stone above.
        for (int i = 0; i < 100000 && g.level.getBlockState(p.above()).isAir(); i++) g.level.tick();
        assertSame(Blocks.STONE, g.level.getBlockState(p.above()).getBlock());
    }

    @Test
    void actionConditionsPlacementsAndFunction() {
        Block c = block("c");
        set(p, c);
        set(new BlockPos(2, 0, 0), block("s"));
        set(new BlockPos(0, 0, 2), block("s"));
        // Delay 0 on both s blocks lets a neighbour update remove them at once.
        g.run("set_block_property 2 0 0 removal_delay 0");
        g.run("set_block_property 0 0 2 removal_delay 0");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // stderr is captured so the missing-function message from t:none can be checked.
        System.setErr(new PrintStream(log));
        tickAt(p);
        System.setErr(err);
        assertTrue(log.toString().contains("Function t:none not present!"));
        // lit is false, so the first action is skipped and the second, inverted one runs.
        assertEquals("(0.0, 0.0, 0.0)", moved());
        // chance 0 means the stone placement never happens.
        assertTrue(g.level.getBlockState(p.above()).isAir());
        assertEquals("Block{t:c}[lit=true]", g.level.getBlockState(p.east()).toString());
        assertSame(c, g.level.getBlockState(p.south()).getBlock());
        // s at (0,0,2), beside the plain c placement, is gone, while s at (2,0,0), beside the
        // strict one, is still there below.
        assertTrue(g.level.getBlockState(new BlockPos(0, 0, 2)).isAir());
        // The stone entry, with no properties, is held as the right side of the Either, and the
        // first c entry, with a property list, as the left.
        var placements = ((BlockAmalgamBlock) c).onscheduledupdate.get(1).setBlocks();
        assertTrue(placements.get(0).state().right().isPresent() && placements.get(1).state().left().isPresent());
        // The c east of p is lit, so its scheduled update takes the first action and pushes x by
        // 1.0.
        tickAt(p.east());
        assertEquals("(1.0, 0.0, 0.0)", moved());
        assertSame(block("s"), g.level.getBlockState(new BlockPos(2, 0, 0)).getBlock());
    }

    @Test
    void placementModesAndShapes() {
        Block q = block("q");
        // Top-face hit: face=up, the rule targetfaceside=up=down*true sets lit, open keeps true
        // since only north and south clear it, and there is no water.
        BlockState up = q.getStateForPlacement(new BlockPlaceContext(g.level, g.player, InteractionHand.MAIN_HAND, ItemStack.EMPTY, hit(p, Direction.UP)));
        assertEquals("Block{t:q}[face=up,facing=south,lit=true,open=true,waterlogged=false]", up.toString());
        set(p, Blocks.WATER);
        // With water at p and a north-face hit, waterlogged is true and both lit and open are
        // false.
        BlockState north = q.getStateForPlacement(new BlockPlaceContext(g.level, g.player, InteractionHand.MAIN_HAND, ItemStack.EMPTY, hit(p, Direction.NORTH)));
        assertEquals("Block{t:q}[face=north,facing=south,lit=false,open=false,waterlogged=true]", north.toString());
        // Only lit states match the collision condition, a box 8 of 16 voxels high, so maxY is
        // 0.5; the unlit north state's shape is empty.
        assertEquals(0.5, up.getCollisionShape(g.level, p).toAabbs().get(0).maxY);
        assertTrue(north.getShape(g.level, p).isEmpty());
    }

    @Test
    void pickBlockAndPlaceByUseCommand() {
        set(p, block("a"));
        conn.handlePickItemFromBlock(p, false);
        ItemStack picked = g.player.getMainHandItem();
        // A custom block with no item of its id picks as a barrier carrying use_command t:a, model
        // t:a and name key item.t.a.
        assertTrue(picked.is(Items.BARRIER));
        assertEquals("t:a", picked.get(ModComponents.USE_COMMAND_COMPONENT));
        assertEquals(Identifier.parse("t:a"), picked.get(DataComponents.ITEM_MODEL));
        assertEquals("item.t.a", picked.get(DataComponents.ITEM_NAME).getString());
        // Using that barrier places a above p, and a's place hook runs t:f, adding z 5.0.
        assertTrue(use(picked, p).consumesAction());
        assertSame(block("a"), g.level.getBlockState(p.above()).getBlock());
        assertEquals("(0.0, 0.0, 5.0)", moved());
        // The barrier item still maps to the vanilla barrier block.
        assertSame(Blocks.BARRIER, ((BlockItem) Items.BARRIER).getBlock());
        set(p, block("i"));
        conn.handlePickItemFromBlock(p, false);
        // When an item of the same id exists, picking i gives that item instead.
        assertSame(BuiltInRegistries.ITEM.getValue(Identifier.parse("t:i")), g.player.getMainHandItem().getItem());
    }

    @Test
    void selfRemovalBlock() {
        // With RemoveU set, delay 2 and stone above, one tick leaves the state as it was, and the
        // second removes both it and the stone.
        BlockState s = block("s").defaultBlockState().setValue(SelfRemovalBlock.RemoveU, true).setValue(SelfRemovalBlock.RemovalDelay, 2);
        g.level.setBlockAndUpdate(p, s);
        set(p.above(), Blocks.STONE);
        g.level.tick();
        assertSame(s, g.level.getBlockState(p));
        g.level.tick();
        assertTrue(g.level.getBlockState(p).isAir() && g.level.getBlockState(p.above()).isAir());
        // With delay 0, placing stone below removes it at once.
        g.level.setBlockAndUpdate(p, s.setValue(SelfRemovalBlock.RemovalDelay, 0));
        set(p.below(), Blocks.STONE);
        assertTrue(g.level.getBlockState(p).isAir());
        // Hidden makes it render invisible, and Solid false drops its collision.
        BlockState hidden = s.setValue(SelfRemovalBlock.Hidden, true).setValue(SelfRemovalBlock.Solid, false);
        assertEquals(RenderShape.MODEL, s.getRenderShape());
        assertEquals(RenderShape.INVISIBLE, hidden.getRenderShape());
        assertFalse(s.getCollisionShape(g.level, p).isEmpty());
        assertTrue(hidden.getCollisionShape(g.level, p).isEmpty());
    }

    @Test
    void nameEndsWithRawId() {
        // The name is the translation key followed by the block's raw registry id in brackets.
        assertEquals("block.t.a (" + BuiltInRegistries.BLOCK.getId(block("a")) + ")", block("a").getName().getString());
    }

    @Test
    void shovelTurnsBlockIntoTilledVariant() {
        set(p, block("d"));
        // A shovel made from bare properties still turns d into the default state of its tilled
        // variant t:s.
        use(new ItemStack(new ShovelItem(new Item.Properties())), p);
        assertSame(block("s").defaultBlockState(), g.level.getBlockState(p));
    }
}
