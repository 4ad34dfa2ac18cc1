/*
 * Checks that pack files under qualitycommands/block, item and block_set_type become registry
 * entries when TestGame starts the server, including block states, tags, shapes and the extra data
 * kept through BlockAccessor. Helpers build block JSON with single quotes swapped for double
 * quotes and look blocks up under namespace t. Reloading the pack must replace the custom blocks
 * without growing the block state registry, and broken files must be left out of the registry.
 */
package ember.qualitycommands;

import static org.junit.jupiter.api.Assertions.*;

import ember.qualitycommands.blocks.BlockAmalgamBlock;
import ember.qualitycommands.blocks.SelfRemovalBlock;
import ember.qualitycommands.util.BlockAccessor;

import com.mojang.serialization.JsonOps;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.junit.jupiter.api.Test;

class WorldLoadTest {
    static final String B = "data/t/qualitycommands/block/";

    static String blk(String id, String rest) {
        // Single quotes are turned into double quotes at the end, so no value passed here may
        // contain an apostrophe.
        return ("{'id':'" + id + "','namespace':'t'," + rest + "}").replace('\'', '"');
    }

    static Block block(String id) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.parse("t:" + id));
    }

    static Object value(BlockState s, String name) {
        // Looks the property up by name in the block's own state definition.
        Property<?> p = s.getBlock().getStateDefinition().getProperty(name);
        return s.getValue(p);
    }

    static boolean tagged(Block b, String tag) {
        return b.builtInRegistryHolder().is(TagKey.create(Registries.BLOCK, Identifier.parse("t:" + tag)));
    }

    @Test
    void customBlocksLoadOnceIntoTheBlockRegistry() {
        TestGame g = new TestGame(
                B + "plain.json", blk("plain", "'tags':['t:rock'],'standardProperties':{'parent':'minecraft:stone','hardness':3}"),
                B + "lamp.json", blk("lamp", "'type':'BlockAmalgamBlock','renderLayer':'cutout','tags':['t:lamps'],'variants':{'stripped':'t:plain'},'standardProperties':{'nonOpaque':true,'soundGroup':'glass'},"
                        + "'amalgamSpecific':{'properties':[{'name':'level','type':'int','min':0,'max':3,'default':'1'},{'name':'lit','type':'bool','default':'true'},{'name':'facing','type':'enum','enum_type':'direction','default':'east'}],"
                        + "'collisionShape':[{'condition':{'checks':[{'name':'lit','value':'true'}]},'shape':{'voxels':[{'min':[0,0,0],'max':[16,8,16]}]}}]}"),
                B + "gone.json", blk("gone", "'type':'SelfRemovalBlock','standardProperties':{'replaceable':true}"),
                B + "meter.json", blk("meter", "'type':'BlockAmalgamBlock','amalgamSpecific':{'properties':[{'name':'level','type':'int','min':0,'max':9,'default':'8'}]}"));
        Block plain = block("plain"), lamp = block("lamp"), gone = block("gone");
        // Hardness 3 overrides the parent's, while explosion resistance and map colour come from
        // minecraft:stone.
        assertEquals(3f, plain.defaultBlockState().getDestroySpeed(null, null));
        assertEquals(Blocks.STONE.getExplosionResistance(), plain.getExplosionResistance());
        assertEquals(MapColor.STONE, plain.defaultBlockState().getMapColor(null, null));

        BlockState s = lamp.defaultBlockState();
        assertInstanceOf(BlockAmalgamBlock.class, lamp);
        assertEquals(List.of(1, true, Direction.EAST), List.of(value(s, "level"), value(s, "lit"), value(s, "facing")));
        // 48 states come from level 0..3 (4) × lit (2) × six directions; meter's 0..9 gives 10
        // states with default 8.
        assertEquals(48, lamp.getStateDefinition().getPossibleStates().size());
        assertEquals(List.of(8, 10), List.of(value(block("meter").defaultBlockState(), "level"), block("meter").getStateDefinition().getPossibleStates().size()));
        assertFalse(s.canOcclude());
        assertEquals(SoundType.GLASS, lamp.getSoundType(s));
        // The collision entry applies while lit is true, as it is by default, and its box up to 8
        // of 16 gives maxY 0.5.
        assertEquals(0.5, s.getCollisionShape(null, null).toAabbs().get(0).maxY);
        assertEquals(List.of(true, true, false), List.of(tagged(lamp, "lamps"), tagged(plain, "rock"), tagged(plain, "lamps")));
        BlockAccessor extras = (BlockAccessor) lamp;
        assertEquals(List.of("cutout", Identifier.parse("t:plain")), List.of(extras.getRenderLayer(), extras.getStrippedVariant()));

        assertInstanceOf(SelfRemovalBlock.class, gone);
        assertTrue(gone.defaultBlockState().canBeReplaced());
        // Every state of each new block must have an id in BLOCK_STATE_REGISTRY that maps back to
        // the same object.
        for (Block b : List.of(plain, lamp, gone)) {
            for (BlockState state : b.getStateDefinition().getPossibleStates()) {
                assertSame(state, Block.BLOCK_STATE_REGISTRY.byId(Block.BLOCK_STATE_REGISTRY.getId(state)));
            }
        }
        // Reloading makes a new lamp instance but leaves the state registry the same size, and the
        // new default state still has an id.
        int states = Block.BLOCK_STATE_REGISTRY.size();
        g.reload();
        assertEquals(states, Block.BLOCK_STATE_REGISTRY.size());
        assertNotSame(lamp, block("lamp"));
        assertTrue(Block.BLOCK_STATE_REGISTRY.getId(block("lamp").defaultBlockState()) >= 0);
    }

    @Test
    void customItemCarriesItsComponents() {
        new TestGame("data/t/qualitycommands/item/wand.json", blk("wand", "'components':{'qualitycommands:use_command':'air @s set 5'}"));
        assertEquals("air @s set 5", BuiltInRegistries.ITEM.getValue(Identifier.parse("t:wand")).components().get(ModComponents.USE_COMMAND_COMPONENT));
    }

    @Test
    void blockSetTypeRefResolvesToTheLoadedSetType() {
        String snd = "{'sound_id':'s'}";
        // Each $ becomes the same sound JSON before quotes are swapped, so every sound field gets
        // sound_id s.
        new TestGame("data/t/qualitycommands/block_set_type/brass.json", ("{'name':'brass','canOpenByHand':true,'canOpenByWindCharge':true,'canButtonBeActivatedByArrows':false,'pressurePlateSensitivity':'mobs','soundType':'metal','doorClose':$,'doorOpen':$,'trapdoorClose':$,'trapdoorOpen':$,'pressurePlateClickOff':$,'pressurePlateClickOn':$,'buttonClickOff':$,'buttonClickOn':$}").replace("$", snd).replace('\'', '"'),
                B + "door.json", blk("door", "'arguments':[{'type':'BlockSetTypeRef','value':'t:brass'}]"));
        BlockSetType brass = ModRegistries.customBlockSetTypeRegistry.getValue(Identifier.parse("t:brass"));
        assertEquals(List.of("brass", BlockSetType.PressurePlateSensitivity.MOBS, SoundType.METAL), List.of(brass.name(), brass.pressurePlateSensitivity(), brass.soundType()));
        // An argument of type BlockSetTypeRef resolves to the very object held in
        // customBlockSetTypeRegistry.
        assertSame(brass, ((BlockAccessor) block("door")).getArguments().get(0));
    }

    @Test
    void decoderRules() {
        // With a parent that does not exist, the block falls back to purple map colour, grass
        // sound, friction 0.6, speed and jump 1 and resistance 0, while hardness 2 and noCollision
        // still apply.
        TestGame g = new TestGame(B + "orphan.json", blk("orphan", "'standardProperties':{'parent':'t:nothing','hardness':2,'noCollision':true}"));
        Block orphan = block("orphan");
        BlockState o = orphan.defaultBlockState();
        assertEquals(List.of(MapColor.COLOR_PURPLE, SoundType.GRASS, true, 0.6f, 1f, 1f, 0f, 2f), List.of(o.getMapColor(null, null), orphan.getSoundType(o), o.getCollisionShape(null, null).isEmpty(), orphan.getFriction(), orphan.getSpeedFactor(), orphan.getJumpFactor(), orphan.getExplosionResistance(), o.getDestroySpeed(null, null)));
        long took = 0;
        // An unknown sound group, an unknown map colour and an argument given as a bare string
        // each keep t:bad out of the block registry.
        for (String bad : List.of("'standardProperties':{'soundGroup':'nope'}", "'standardProperties':{'mapColor':'nope'}", "'arguments':['t:nowhere']")) {
            g.write(B + "bad.json", blk("bad", bad));
            took = System.nanoTime();
            g.reload();
            took = System.nanoTime() - took;
            assertTrue(ModRegistries.loadingCoreRegistries, bad);
            assertFalse(BuiltInRegistries.BLOCK.containsKey(Identifier.parse("t:bad")), bad);
        }
        // Only the last reload is timed, and it must take at least 500,000,000 ns.
        assertTrue(took >= 500_000_000L);
        VoxelShape slab = Block.box(0, 0, 0, 16, 8, 16);
        // Encodes a half slab to JSON and decodes it again; the boxes must come back unchanged.
        VoxelShape written = VoxelShapeRecord.CODEC.parse(JsonOps.INSTANCE, VoxelShapeRecord.CODEC.encodeStart(JsonOps.INSTANCE, slab).getOrThrow(IllegalStateException::new)).getOrThrow(IllegalStateException::new);
        assertEquals(slab.toAabbs(), written.toAabbs());
    }
}
