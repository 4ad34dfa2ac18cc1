/*
 * Describes a data-driven action run at a block position and carries it out. The codec reads each
 * entry and fills in defaults for missing fields. executeAction checks the inclusive redstone
 * window and a property condition, then runs an optional command, a list of setblock steps and an
 * optional function, in that order. Each setblock step is decoded as an unresolved block id plus
 * name/value property pairs. It turns these into a BlockState the first time it runs and caches
 * the result in place, and a failure in one step is logged without stopping the remaining steps or
 * the function.
 */
package ember.qualitycommands;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.functions.CommandFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.Tuple;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class AmalgamBlockActionRecord{

    public String mode;
    public String command;
    public Identifier function;
    public List< AmalgamBlockSetblockAction> setBlocks;
    public MultiPropertyCheckRecord condition;
    /**
     * Inclusive bounds on the strongest neighbouring redstone signal; with the codec defaults 0
     * and 15 every signal level passes.
     */
    public int minpwr;
    public int maxpwr;

    public AmalgamBlockActionRecord(String mode, String command, Identifier function, List<AmalgamBlockSetblockAction> setBlocks, MultiPropertyCheckRecord condition, int minpwr, int maxpwr){
        this.mode = mode;
        this.command=command;
        this.function = function;
        this.setBlocks = setBlocks;
        this.condition = condition;
        this.minpwr = minpwr;
        this.maxpwr = maxpwr;
    }

    public String mode(){
        return this.mode;
    }

    public String command(){
        return this.command;
    }

    public Identifier function(){
        return this.function;
    }

    public List< AmalgamBlockSetblockAction> setBlocks(){
        return this.setBlocks;
    }

    public MultiPropertyCheckRecord condition(){
        return this.condition;
    }

    public int maxpwr(){
        return this.maxpwr;
    }

    public int minpwr(){
        return this.minpwr;
    }

    /**
     * Raw decoded form of a setblock step. Properties are written as two-element string lists such
     * as ["facing","north"], which become a name/value tuple; a list of any other length fails to
     * decode. Omitted fields fall back to a zero offset, no properties, the ALWAYS condition and
     * non-strict placement.
     */
    public record SetblockUnparsed(Vec3 offset, Identifier blockid, List<Tuple<String,String>> properties, SetblockCondition condition, boolean strict, Identifier biome){
        public static Codec<SetblockUnparsed> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
            VoxelRecord.VectorCodec.optionalFieldOf("offset", Vec3.ZERO).forGetter(SetblockUnparsed::offset), 
            Identifier.CODEC.fieldOf("id").forGetter(SetblockUnparsed::blockid),
            Codec.STRING.listOf(2,2).xmap(list -> new Tuple<String,String>(list.get(0),list.get(1)), pair -> List.of(pair.getA(), pair.getB())).listOf().optionalFieldOf("properties", List.of()).forGetter(SetblockUnparsed::properties),
            SetblockCondition.CODEC.optionalFieldOf("condition", SetblockCondition.ALWAYS).forGetter(SetblockUnparsed::condition),
            Codec.BOOL.optionalFieldOf("strict", false).forGetter(SetblockUnparsed::strict),
            Identifier.CODEC.optionalFieldOf("biome", Identifier.parse("")).forGetter(SetblockUnparsed::biome)
        ).apply(instance,  SetblockUnparsed::new));
    }

    /**
     * Filter applied to the block already at a setblock target. solidRequirement 1 demands a solid
     * block, 0 demands a non-solid block or air, and any other value (default -1) skips that
     * check; an empty id path skips the id test.
     */
    public static record SetblockCondition(Integer solidRequirement, Identifier id, Boolean idinverted, float chance){
        public static SetblockCondition ALWAYS = new SetblockCondition(-1, Identifier.parse(""), false, 1.0f);
        public static Codec<SetblockCondition> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
            Codec.INT.optionalFieldOf("solid", -1).forGetter(SetblockCondition::solidRequirement), 
            Identifier.CODEC.optionalFieldOf("id", Identifier.parse("")).forGetter(SetblockCondition::id),
            Codec.BOOL.optionalFieldOf("invert", false).forGetter(SetblockCondition::idinverted),
            Codec.FLOAT.optionalFieldOf("chance", 1.0f).forGetter(SetblockCondition::chance)
            ).apply(instance,  SetblockCondition::new));

        /**
         * Checks run in order and the first failing one rejects. The chance test draws a fresh
         * float on every call, so a chance of 0.25 passes only when the draw is at most 0.25. In
         * the id test, with invert false a target that is not the named block fails (false equals
         * false), and with invert true a target that is the named block fails.
         */
        public boolean matchesBlock(BlockState state){
            if(chance()<QualityCommands.random.nextFloat())return false;
            else if(id().getPath().length()!=0 && idinverted()==state.is(BuiltInRegistries.BLOCK.getValue(id()))) return false;
            else if(solidRequirement()==1 && !state.isSolid()) return false;
            else if(solidRequirement()==0 && state.isSolid() && !state.isAir()) return false;
            else return true;
        }
    }

    public static class AmalgamBlockSetblockAction{

        public boolean strict = false;
        public SetblockCondition condition = null;
        public Vec3 offset = null;
        /**
         * Left holds the resolved state; right holds the block id and raw property pairs as
         * decoded. executeAction replaces a right value with a left one on first use, so running
         * the action mutates it.
         */
        public Either<BlockState, Tuple<Identifier, List<Tuple<String,String>>>> state = null;
        public Identifier biome = null;

        public void executeAction(ServerLevel world, BlockPos pos){
           // The int casts truncate each offset component toward zero, so an offset of (1.9, -0.5,
           // 0) lands at pos + (1, 0, 0).
           BlockPos targetPos = pos.offset(new BlockPos((int)(offset.x),(int)(offset.y),(int)(offset.z)));
           // The condition is tested against the block currently at the target before anything is
           // resolved, so a rejected step leaves its state unresolved.
           if(!condition().matchesBlock(world.getBlockState(targetPos)))return;
           else if(!state().left().isPresent()){
                // Resolve the block id and its properties once, then cache the parsed state
                BlockState newstate = BuiltInRegistries.BLOCK.getValue(state().right().get().getA()).defaultBlockState();
                // Properties are looked up by name; a pair naming a property this block lacks is
                // skipped, and a value the property cannot parse is ignored, leaving that property
                // at its default.
                Map<String, Property> propmap = new HashMap<>();
                for(Property p : newstate.getProperties())propmap.put(p.getName(), p);
                for(Tuple<String,String> property : state().right().get().getB()){
                    Property p = propmap.get(property.getA());
                    if (p==null)continue;
                    if(p.getValue(property.getB()).isPresent())newstate = newstate.setValue(p, (Comparable) p.getValue(property.getB()).get());
                }
                // Stored as a left value so every later call skips the registry lookup and
                // property parsing.
                state = Either.left(newstate);
            }
            // setBlockAndUpdate notifies neighbours. UPDATE_CLIENTS alone only sends the change to
            // clients.
            if(!strict()){
                world.setBlockAndUpdate(targetPos, state().left().get());
            }
            else world.setBlock(targetPos, state().left().get(), Block.UPDATE_CLIENTS);
        }

        public Either<BlockState, Tuple<Identifier, List<Tuple<String,String>>>> state(){
            return this.state;
        }

        public Vec3 offset(){
            return this.offset;
        }

        public boolean strict(){
            return this.strict;
        }


        public SetblockCondition condition(){
            return this.condition;
        }

        public Identifier biome(){
            return this.biome;
        }

        public AmalgamBlockSetblockAction(){
            this.offset = null;
            this.state = null;
            this.condition = null;
            this.strict = false;
        }

        public AmalgamBlockSetblockAction(Vec3 offset, Either<BlockState, Tuple<Identifier, List<Tuple<String,String>>>> state, SetblockCondition condition, boolean strict, Identifier biome){
            this.offset = offset;
            this.state = state;
            this.condition = condition;
            this.strict = strict;
            this.biome = biome;
        }

        public static AmalgamBlockSetblockAction of(Vec3 offset, Either<BlockState, Tuple<Identifier, List<Tuple<String,String>>>> state, SetblockCondition condition, boolean strict, Identifier biome){
            AmalgamBlockSetblockAction a = new AmalgamBlockSetblockAction();
            a.offset = offset;
            a.state = state;
            a.condition = condition;
            a.strict = strict;
            a.biome = biome;
            return a;
        }

        /**
         * Decoding wraps the block id and property pairs in a right value so they are resolved
         * lazily on first execution.
         */
        public static Codec<AmalgamBlockSetblockAction> CODEC = SetblockUnparsed.CODEC.xmap(unparsed->AmalgamBlockSetblockAction.of(unparsed.offset(), 
        Either.right(new Tuple<Identifier, List<Tuple<String,String>>>(unparsed.blockid(), unparsed.properties())), 
        unparsed.condition(),
        unparsed.strict(),
        unparsed.biome()), action -> new SetblockUnparsed(action.offset, Identifier.parse(""), List.of(), SetblockCondition.ALWAYS, false, Identifier.parse("")));
    }

   

    /**
     * Fallback action with no command, an empty function id, no setblock steps, the ALWAYS
     * condition and the full 0 to 15 power window.
     */
    public static AmalgamBlockActionRecord DEFAULT=new AmalgamBlockActionRecord("none", "", Identifier.parse(""), List.of(), MultiPropertyCheckRecord.ALWAYS, 0, 15);

    public static List<AmalgamBlockActionRecord> DEFAULT_L= List.of();

    /**
     * Returns early unless the strongest neighbour signal lies within minpwr..maxpwr inclusive;
     * for example minpwr 1 with maxpwr 15 skips unpowered positions. The condition receives the
     * block state at pos and the stack, which may be null.
     */
    public void executeAction(ServerLevel world, BlockPos pos, @Nullable ItemStack stack){
        if(world.getBestNeighborSignal(pos)<minpwr())return;
        if(world.getBestNeighborSignal(pos)>maxpwr())return;
        if(!condition().matches(world.getBlockState(pos),stack))return;

        // An empty command string skips this step; otherwise the command runs from the bottom
        // centre of the block in this level with its output suppressed, before any setblock step.
        if(command().length()>0) world.getServer().getCommands().performPrefixedCommand(
            world.getServer().createCommandSourceStack().withPosition(pos.getBottomCenter()).withSuppressedOutput().withLevel(world),
            command()
        );

        for (AmalgamBlockSetblockAction setblock : setBlocks()){
            // Each step is isolated: an exception is logged with its text and the loop continues
            // with the next step.
            try{
                setblock.executeAction(world,pos);
            }
            catch(Exception e){QualityCommands.LOGGER.error("Error whilst executing AmalgamBlockAction: " + e.toString());}
        }

        // An empty function path skips this step, and an id the server does not know is logged at
        // info level rather than raised. The source is built the same way as the command source.
        if(function().getPath().length()>0){
            Optional<CommandFunction<CommandSourceStack>> funct = world.getServer().getFunctions().get(function());
            if(funct.isPresent())world.getServer().getFunctions().execute(funct.get(), world.getServer().createCommandSourceStack().withLevel(world).withPosition(pos.getBottomCenter()).withSuppressedOutput());
            else QualityCommands.LOGGER.info("Function "+ function().toString() + " not present!");
        }
    }

    public static Codec<AmalgamBlockActionRecord> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
        Codec.STRING.optionalFieldOf("mode", "command").forGetter(AmalgamBlockActionRecord::mode),
        Codec.STRING.optionalFieldOf("command", "").forGetter(AmalgamBlockActionRecord::command),
        Identifier.CODEC.optionalFieldOf("function", Identifier.parse("")).forGetter(AmalgamBlockActionRecord::function),
        AmalgamBlockSetblockAction.CODEC.listOf().optionalFieldOf("blocks", List.of()).forGetter(AmalgamBlockActionRecord::setBlocks),
        MultiPropertyCheckRecord.CODEC.optionalFieldOf("condition", MultiPropertyCheckRecord.ALWAYS).forGetter(AmalgamBlockActionRecord::condition),
        Codec.INT.optionalFieldOf("minpwr", 0).forGetter(AmalgamBlockActionRecord::minpwr),
        Codec.INT.optionalFieldOf("maxpwr", 15).forGetter(AmalgamBlockActionRecord::maxpwr)
     ).apply(instance,  AmalgamBlockActionRecord::new));

    /**
     * Accepts either a single action object or a list of them.
     */
    public static Codec<List<AmalgamBlockActionRecord>> LIST_CODEC = ExtraCodecs.compactListCodec(CODEC);
    
}
