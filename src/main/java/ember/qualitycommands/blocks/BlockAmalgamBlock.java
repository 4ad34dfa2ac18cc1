package ember.qualitycommands.blocks;

import ember.qualitycommands.AmalgamBlockActionRecord;
import ember.qualitycommands.ModComponents;
import ember.qualitycommands.QualityCommands;
import ember.qualitycommands.VoxelShapeConditionsRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.Tuple;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/** The amalgam block. */
public class BlockAmalgamBlock extends Block {
    /** The properties, taken from the thread-local set by the factory. */
    public final List<Tuple<Property,Tuple<Comparable,String>>> properties = propertiesBase.get();
    
    /** The properties map. */
    public final HashMap<String,Property> propertiesMap = new HashMap<>(); 
    
    /** The collision shape. */
    public final VoxelShapeConditionsRecord collisionShape;
    
    /** The tags. */
    public static List<Identifier> tags;
    
    /** The stags. */
    public final List<Identifier> stags;
    
    /** The onneighborupdate. */
    public final List<AmalgamBlockActionRecord> onneighborupdate;
    
    /** The onscheduledupdate. */
    public final List<AmalgamBlockActionRecord> onscheduledupdate;
    
    /** The oncollision. */
    public final List<AmalgamBlockActionRecord> oncollision;
    
    /** The onplaced. */
    public final List<AmalgamBlockActionRecord> onplaced;
    
    /** The onused. */
    public final List<AmalgamBlockActionRecord> onused;
    
    /** The onusedwithstack. */
    public final List<AmalgamBlockActionRecord> onusedwithstack;
    
    /** The random tick. */
    public final List<AmalgamBlockActionRecord> randomTick;
    
    /** The properties base. */
    public static ThreadLocal<List<Tuple<Property,Tuple<Comparable,String>>>> propertiesBase = new ThreadLocal<>();    
    
    /** The updatestack up. */
    public static ItemStack updatestack_up;
    
    /** The updatestack down. */
    public static ItemStack updatestack_down;
    
    /** The updatestack north. */
    public static ItemStack updatestack_north;
    
    /** The updatestack east. */
    public static ItemStack updatestack_east;
    
    /** The updatestack south. */
    public static ItemStack updatestack_south;
    
    /** The updatestack west. */
    public static ItemStack updatestack_west;
    
    /**
     * Instantiates a new block amalgam block.
     *
     * @param settings the settings
     * @param baseProperties the base properties
     * @param collisionShape the collision shape
     * @param stags the stags
     * @param onneighborupdate the onneighborupdate
     * @param onscheduledupdate the onscheduledupdate
     * @param oncollision the oncollision
     * @param onplaced the onplaced
     * @param onused the onused
     * @param onusedwithstack the onusedwithstack
     * @param randomTick the random tick
     */
    public BlockAmalgamBlock(Properties settings, List<Tuple<Property,Tuple<Comparable,String>>> baseProperties, VoxelShapeConditionsRecord collisionShape, List<Identifier> stags, List<AmalgamBlockActionRecord> onneighborupdate, List<AmalgamBlockActionRecord> onscheduledupdate, List<AmalgamBlockActionRecord> oncollision, List<AmalgamBlockActionRecord> onplaced, List<AmalgamBlockActionRecord> onused, List<AmalgamBlockActionRecord> onusedwithstack, List<AmalgamBlockActionRecord> randomTick) {
        // The superclass constructor calls createBlockStateDefinition before any field of this
        // class is assigned. The property list must therefore already be in propertiesBase on this
        // thread, and only the factory lambda sets it.
        super(settings);
        this.collisionShape = collisionShape;    
        this.onneighborupdate = onneighborupdate;    
        this.onscheduledupdate = onscheduledupdate;    
        this.oncollision = oncollision;    
        this.onplaced = onplaced ;    
        this.onused = onused ;    
        this.onusedwithstack = onusedwithstack ;       
        this.stags = tags;
        this.randomTick = randomTick;
        //for this to work properly you need to register every block state
        for (Tuple<Property,Tuple<Comparable,String>> i: baseProperties) {
            // The map is keyed by property name, so when two properties share a name only the
            // later one stays in the map.
            propertiesMap.put(i.getA().getName(),i.getA());
            // Each pass starts from the current default state, so the defaults accumulate. After
            // the loop, every listed property holds the default value given in its tuple, and that
            // value must be one the property allows.
            this.registerDefaultState(this.defaultBlockState().setValue(i.getA(),i.getB().getA()));        
        }
        
    }
    
    /**
     * Creates the amalgam block factory.
     *
     * @param baseProperties the base properties
     * @param collisionShape the collision shape
     * @param stags the stags
     * @param onneighborupdate the onneighborupdate
     * @param onscheduledupdate the onscheduledupdate
     * @param oncollision the oncollision
     * @param onplaced the onplaced
     * @param onused the onused
     * @param onusedwithstack the onusedwithstack
     * @param randomTick the random tick
     * @return the function
     */
    public static Function<BlockBehaviour.Properties, Block> createAmalgamBlockFactory(
            List<Tuple<Property,Tuple<Comparable,String>>> baseProperties,
            VoxelShapeConditionsRecord collisionShape, List<Identifier> stags, List<AmalgamBlockActionRecord> onneighborupdate, List<AmalgamBlockActionRecord> onscheduledupdate,
            List<AmalgamBlockActionRecord> oncollision,List<AmalgamBlockActionRecord> onplaced,List<AmalgamBlockActionRecord> onused,List<AmalgamBlockActionRecord> onusedwithstack,
            List<AmalgamBlockActionRecord> randomTick
        ) {
        // Each call stores the property list on the calling thread just before constructing the
        // block. The block therefore has to be constructed on that same thread, inside this
        // lambda.
        return (settings) -> {                      
            BlockAmalgamBlock.propertiesBase.set(baseProperties);      
            BlockAmalgamBlock.tags = stags;
            // Random ticks are switched on only when there is at least one random-tick action.
            // With an empty list, randomTick is never called.
            if (randomTick.size() > 0) {
                settings=settings.randomTicks();
            }
            return new BlockAmalgamBlock(settings,baseProperties,collisionShape,stags,onneighborupdate,onscheduledupdate,oncollision,onplaced,onused,onusedwithstack,randomTick);
        };
    }
    
    // --- VoxelShape support ---
    
    /**
     * Gets the shape.
     *
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @param context the context
     * @return the shape
     */
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The record picks the shape from the block state, and this one shape serves as the
        // outline for every state.
        return collisionShape.get(state);        
    }
    
    // --- Block state property system ---
    
    /**
     * Creates the block state definition.
     *
     * @param builder the builder
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // This reads the thread-local rather than this.properties, because it runs inside the
        // superclass constructor while that field is still null.
        for(Tuple<Property,Tuple<Comparable,String>> i: propertiesBase.get()){   
            builder.add(i.getA());             
        }  
    }
    
    // --- Entity collision ---
    
    /**
     * Entity inside.
     *
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @param entity the entity
     * @param handler the handler
     * @param isPrecise the is precise
     */
    @Override
    protected void entityInside(BlockState state, Level world, BlockPos pos, Entity entity, InsideBlockEffectApplier handler, boolean isPrecise) {
        if (world instanceof ServerLevel serverWorld){
            // The tag marks the colliding entity only while the actions run, so their commands can
            // select it. It is removed right after the loop. Actions run only on the server, and
            // they get no item stack.
            entity.addTag("trigger_entity_onentitycollision");
            for (AmalgamBlockActionRecord i:this.oncollision) {
                i.executeAction(serverWorld, pos, null);
            }
            entity.removeTag("trigger_entity_onentitycollision");
        }        
    }
    
    /**
     * Use without item.
     *
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @param player the player
     * @param hit the hit
     * @return the interaction result
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        if (world instanceof ServerLevel serverWorld){
            // The player carries this tag only while the actions run. An action reports that it
            // handled the use by adding actionresult_success to the player. That tag is removed as
            // soon as it is read, so it cannot carry over to the next use.
            player.addTag("trigger_entity_onused");
            for (AmalgamBlockActionRecord i:this.onused) {
                i.executeAction(serverWorld, pos, null);
            }
            player.removeTag("trigger_entity_onused");
            
            if (player.entityTags().contains("actionresult_success")) {
                player.removeTag("actionresult_success");
                return InteractionResult.SUCCESS_SERVER;
            }
        } 
        // This is reached on the client, and on the server when no action reported success.
        return InteractionResult.PASS;
    }

    /**
     * Use item on.
     *
     * @param stack the stack
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @param player the player
     * @param hand the hand
     * @param hit the hit
     * @return the interaction result
     */
    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (world instanceof ServerLevel serverWorld){
            // Besides the use tag, the player gets a tag naming the hand, so actions can tell the
            // main hand from the off hand. All of these tags are removed after the loop.
            player.addTag("trigger_entity_onused");
            if (hand == InteractionHand.MAIN_HAND) {
                player.addTag("hand_mainhand");
            }
            if (hand == InteractionHand.OFF_HAND) {
                player.addTag("hand_offhand");
            }
            for (AmalgamBlockActionRecord i:this.onusedwithstack) {
                i.executeAction(serverWorld, pos,stack);
            }
            player.removeTag("trigger_entity_onused");
            if (hand == InteractionHand.MAIN_HAND) {
                player.removeTag("hand_mainhand");
            }
            if (hand == InteractionHand.OFF_HAND) {
                player.removeTag("hand_offhand");
            }
            // The success tag is consumed the same way as in useWithoutItem, but here the result
            // is CONSUME.
            if (player.entityTags().contains("actionresult_success")) {
                player.removeTag("actionresult_success");
                return InteractionResult.CONSUME;
            }
        } 
        // With no item actions, handling is passed on to useWithoutItem. Otherwise the result is
        // FAIL, and on the client it is always FAIL whenever item actions exist.
        if (this.onusedwithstack.size() == 0) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        return InteractionResult.FAIL;
    }
    
    // --- Light propagation ---
    
    /**
     * Gets the shade brightness.
     *
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @return the shade brightness
     */
    @Override
    protected float getShadeBrightness(BlockState state, BlockGetter world, BlockPos pos) {
        // States that let skylight through get full brightness, so they are not darkened by
        // ambient occlusion.
        if (state.propagatesSkylightDown()) {
            return 1F;
        }        
        return super.getShadeBrightness(state, world, pos);
    }

    /**
     * Skip rendering.
     *
     * @param state the state
     * @param stateFrom the state from
     * @param direction the direction
     * @return true, if successful
     */
    @Override
    protected boolean skipRendering(BlockState state, BlockState stateFrom, Direction direction) {
        // A face against another block of this same block is always culled, whatever the
        // properties of either state.
        return (stateFrom.is(this)) ? true : super.skipRendering(state, stateFrom, direction);
    }
    
    //--- Sound ---
    
    /**
     * Gets the default sound group.
     *
     * @return the default sound group
     */
    public SoundType getDefaultSoundGroup() {
        return getSoundType(this.defaultBlockState());       
    }
    
    // --- Placement state ---
    /**
     * Gets the placement state from string.
     *
     * @param ctx the ctx
     * @param mode the mode
     * @param defaultValue the default value
     * @param proptype the proptype
     * @return the placement state string
     */
    public Comparable<?> getPlacementValue(BlockPlaceContext ctx, String mode, Comparable<?> defaultValue,Property proptype) {        
        // Each keyword must make up the whole mode. The direction keywords return a Direction and
        // waterlogged returns a Boolean, so each only fits a property of the matching type.
        if(mode.matches("playerlookdirection")){
            return ctx.getNearestLookingDirection();
        }
        if(mode.matches("playerlookdirectionopposite")){
            return ctx.getNearestLookingDirection().getOpposite();
        }
        if(mode.matches("targetfaceside")){
            return ctx.getClickedFace();
        }
        if(mode.matches("targetfacesideopposite")){
            return ctx.getClickedFace().getOpposite();
        }        
        if(mode.matches("waterlogged")){
            return ctx.getLevel().getFluidState(ctx.getClickedPos()).getType() == Fluids.WATER;
        }
        // The form is "source=a=b*value". Source is one of the keywords above, evaluated and
        // turned into a string. If that string is among the tokens between the "=" signs, the
        // property's parse of value is returned; without "*", value is "true". For example,
        // "targetfaceside=up=down*false" on a boolean property gives false when the clicked face's
        // string is up or down.
        if(mode.contains("=")){
            String value1 = mode.split("=")[0];
            // Source contains no "=", so this recursion is only one level deep.
            String value2 = getPlacementValue(ctx,value1,defaultValue,proptype).toString();
            if(mode.contains("*")){
                // Only the text between the first and second "*" is parsed. A value the property
                // cannot parse yields defaultValue.
                Optional<Comparable> valuetomatch = proptype.getValue(mode.split("\\*")[1]);  
                List<String> matchto = List.of(mode.split("\\*")[0].split("="));
                matchto = matchto.subList(1,matchto.size());
                if (valuetomatch.isEmpty()) {
                    return defaultValue;
                }
                if (matchto.contains(value2)){
                    return valuetomatch.get();
                }    
            }
            else{
                Optional<Comparable> valuetomatch = proptype.getValue("true");  
                List<String> matchto = List.of(mode.split("="));
                matchto = matchto.subList(1,matchto.size());
                if (valuetomatch.isEmpty()) {
                    return defaultValue;
                }
                if (matchto.contains(value2)){
                    return valuetomatch.get();
                }    
            }
        }     
        // Unknown modes, and sources that match no token, yield defaultValue. When called from a
        // ";" list, that value is null.
        return defaultValue;
    }
    
    /**
     * Gets the state for placement.
     *
     * @param ctx the ctx
     * @return the state for placement
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {        
        BlockState placementState = this.defaultBlockState();
        // The mode string in each tuple decides the value its property gets on placement.
        for(Tuple<Property,Tuple<Comparable,String>> i: this.properties){            
            String mode = i.getB().getB();
            // The "default" mode keeps the value from the default state.
            if (mode.matches("default")) {continue;}     
            // Alternatives separated by ";" are tried in order, and the first non-null result
            // wins. Null is passed as the fallback so that a miss can be told apart from a hit. If
            // no alternative matches, the property keeps its default.
            if (mode.contains(";")) {
                boolean found = false;
                for (String checkme: mode.split(";")) {
                    if (!found) {
                        Comparable v =getPlacementValue(ctx,checkme,null,i.getA());
                        if (v != null) {
                            placementState = placementState.setValue(i.getA(), v);
                            found = true;
                        }
                    }
                }
            }
            else {
                // A single mode falls back to the property's current value, so a miss leaves it
                // unchanged.
                Comparable v =getPlacementValue(ctx,mode,placementState.getValue(i.getA()),i.getA());
                placementState = placementState.setValue(i.getA(), v);
            }
        }
        return placementState;
    }
    
    // --- Neighbor Update ---
    /**
     * Neighbor changed.
     *
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @param sourceBlock the source block
     * @param nwOrientation the nw orientation
     * @param moved the moved
     */
    @Override
    protected void neighborChanged(BlockState state,Level world, BlockPos pos, Block sourceBlock, @Nullable Orientation nwOrientation, boolean moved) {
        if (world instanceof ServerLevel serverWorld){
            for (AmalgamBlockActionRecord i:this.onneighborupdate) {
                i.executeAction(serverWorld, pos, null);
            }
        }        
    }
    
    // --- Random Tick ---
    
    /**
     * Random tick.
     *
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @param random the random
     */
    @Override
    protected void randomTick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // randomTick already receives a ServerLevel, so this check always passes.
        if ((Object) world instanceof ServerLevel serverWorld){
            for (AmalgamBlockActionRecord i:this.randomTick) {
                i.executeAction(serverWorld, pos, null);
            }
        }           
    }
    
    // --- Delayed Update ---
    
    /**
     * Tick.
     *
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @param random the random
     */
    @Override
    protected void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        for (AmalgamBlockActionRecord i:this.onscheduledupdate) {
            // Scheduled ticks run only on the server, so the level is passed straight through.
            i.executeAction(world, pos, null);
        }
    }
    
    // --- Block Place ---
    /**
     * Sets the placed by.
     *
     * @param world the world
     * @param pos the pos
     * @param state the state
     * @param placer the placer
     * @param itemStack the item stack
     */
    @Override
    public void setPlacedBy(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack itemStack) {
        if (world instanceof ServerLevel serverWorld){
            for (AmalgamBlockActionRecord i:this.onplaced) {
                // Placement actions receive the stack the block was placed from, and they run only
                // on the server.
                i.executeAction(serverWorld, pos, itemStack);
            }
        }
    }
    
    // --- Creative Mode Items ---
    
    /**
     * Gets the clone item stack.
     *
     * @param world the world
     * @param pos the pos
     * @param state the state
     * @param includeData the include data
     * @return the clone item stack
     */
    @Override
    protected ItemStack getCloneItemStack(LevelReader world, BlockPos pos, BlockState state, boolean includeData) {
        ItemStack cloned= super.getCloneItemStack(world,pos,state,includeData);
        // A picked stack whose use-command component already matches this block's id is returned
        // as is.
        if ((cloned.getOrDefault(ModComponents.USE_COMMAND_COMPONENT, "")).matches(this.builtInRegistryHolder().key().identifier().toString())) {
            return cloned;
        }
        QualityCommands.LOGGER.info(cloned.get(ModComponents.USE_COMMAND_COMPONENT));
        // Otherwise a barrier item is dressed as this block. Its model and use-command component
        // take the block id, and its name key follows "item.<namespace>.<path>", so id a:b gives
        // item.a.b.
        ItemStack stack = new ItemStack(Items.BARRIER);
        Identifier id = this.builtInRegistryHolder().key().identifier();
        stack.set(DataComponents.ITEM_MODEL, id);
        stack.set(ModComponents.USE_COMMAND_COMPONENT, id.toString());
        stack.set(DataComponents.ITEM_NAME, Component.translatable("item."+id.getNamespace()+"."+id.getPath()));
        return stack;
    }
}
