package ember.qualitycommands.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/** The self removal block. */
public class SelfRemovalBlock extends HalfTransparentBlock{
    
    /** The remove u. */
    public static final BooleanProperty RemoveU = BlockStateProperties.UP;
    
    /** The remove d. */
    public static final BooleanProperty RemoveD = BlockStateProperties.DOWN;
    
    /** The remove n. */
    public static final BooleanProperty RemoveN = BlockStateProperties.NORTH;
    
    /** The remove e. */
    public static final BooleanProperty RemoveE = BlockStateProperties.EAST;
    
    /** The remove s. */
    public static final BooleanProperty RemoveS = BlockStateProperties.SOUTH;
    
    /** The remove w. */
    public static final BooleanProperty RemoveW = BlockStateProperties.WEST;
    
    /** The hidden. */
    public static final BooleanProperty Hidden = BooleanProperty.create("hidden");
    
    /** The solid. */
    public static final BooleanProperty Solid = BooleanProperty.create("solid");
    
    /** The removal delay. */
    public static final IntegerProperty RemovalDelay = IntegerProperty.create("removal_delay", 0, 10);
    
    /**
     * Instantiates a new self removal block.
     *
     * @param settings the settings
     */
    public SelfRemovalBlock(BlockBehaviour.Properties settings){
        // By default only this block is removed, after a delay of 1 game tick, and it is rendered
        // and solid. The delay property allows 0 to 10.
        super(settings);              
        registerDefaultState(defaultBlockState()
            .setValue(RemoveU,false)
            .setValue(RemoveD,false)
            .setValue(RemoveN,false)
            .setValue(RemoveE,false)
            .setValue(RemoveS,false)
            .setValue(RemoveW,false)
            .setValue(RemovalDelay,1)
            .setValue(Hidden,false)
            .setValue(Solid,true)                
        );     
    }
    
    /**
     * Creates the block state definition.
     *
     * @param builder the builder
     */
    @Override 
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {                       
        // Each direction flag reuses the matching standard property. When it is true, the
        // neighbour on that side is removed as well.
        builder.add(RemoveU);
        builder.add(RemoveD);
        builder.add(RemoveN);
        builder.add(RemoveE);
        builder.add(RemoveS);
        builder.add(RemoveW);
        builder.add(RemovalDelay);
        builder.add(Hidden);
        builder.add(Solid);
    }
    
    /**
     * Gets the render shape.
     *
     * @param state the state
     * @return the render shape
     */
    @SuppressWarnings("deprecation")
    @Override
    public RenderShape getRenderShape(BlockState state) {
        // A hidden block still exists and still collides when Solid; only its model is skipped.
        return (state.getValue(Hidden)) ? RenderShape.INVISIBLE : RenderShape.MODEL;        
    }
    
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
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // A non-solid state has no outline, so it cannot be targeted, and its collision shape
        // below is empty as well.
        return (state.getValue(Solid)) ? Shapes.block() :  Shapes.empty();
    }

    /**
     * Gets the collision shape.
     *
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @param context the context
     * @return the collision shape
     */
    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return (state.getValue(Solid)) ? Shapes.block() :  Shapes.empty();
    }
    
    /**
     * Checks if is transparent.
     *
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @return true, if is transparent
     */
    public boolean isTransparent(BlockState state, BlockGetter world, BlockPos pos) {
        return true;
    }
    
    /**
     * Gets the visual shape.
     *
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @param context the context
     * @return the visual shape
     */
    @Override 
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The visual shape is empty in every state, whatever Solid says.
        return Shapes.empty();                
    }
    
    
    /**
     * Tick.
     *
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @param random the random
     */
    public void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // This block is replaced first, so the updates caused by the removals below find air here
        // and cannot trigger it again. Each flagged neighbour becomes air whatever block it is. A
        // neighbouring self removal block notified by these changes reacts in turn, so connected
        // blocks clear as a chain.
        world.setBlockAndUpdate(pos,Blocks.AIR.defaultBlockState());
        if((state.getValue(RemoveU))){
            world.setBlockAndUpdate(pos.above(),Blocks.AIR.defaultBlockState());
        }
        if((state.getValue(RemoveD))){
            world.setBlockAndUpdate(pos.below(),Blocks.AIR.defaultBlockState());
        }
        if((state.getValue(RemoveN))){
            world.setBlockAndUpdate(pos.north(),Blocks.AIR.defaultBlockState());
        }
        if((state.getValue(RemoveE))){
            world.setBlockAndUpdate(pos.east(),Blocks.AIR.defaultBlockState());
        }
        if((state.getValue(RemoveS))){
            world.setBlockAndUpdate(pos.south(),Blocks.AIR.defaultBlockState());
        }
        if((state.getValue(RemoveW))){
            world.setBlockAndUpdate(pos.west(),Blocks.AIR.defaultBlockState());
        }
    }
    
    /**
     * Neighbor changed.
     *
     * @param state the state
     * @param world the world
     * @param pos the pos
     * @param sourceBlock the source block
     * @param wireOrientation the wire orientation
     * @param notify the notify
     */
    @Override
    public void neighborChanged(BlockState state, Level world, BlockPos pos, Block sourceBlock, @Nullable Orientation wireOrientation, boolean notify) {
        // A delay of 0 removes the block at once, using the same steps as tick, so the two must be
        // kept in step. Any other delay schedules tick that many game ticks ahead.
        if (state.getValue(RemovalDelay) == 0) {
            world.setBlockAndUpdate(pos,Blocks.AIR.defaultBlockState());
            if((state.getValue(RemoveU))){
                world.setBlockAndUpdate(pos.above(),Blocks.AIR.defaultBlockState());
            }
            if((state.getValue(RemoveD))){
                world.setBlockAndUpdate(pos.below(),Blocks.AIR.defaultBlockState());
            }
            if((state.getValue(RemoveN))){
                world.setBlockAndUpdate(pos.north(),Blocks.AIR.defaultBlockState());
            }
            if((state.getValue(RemoveE))){
                world.setBlockAndUpdate(pos.east(),Blocks.AIR.defaultBlockState());
            }
            if((state.getValue(RemoveS))){
                world.setBlockAndUpdate(pos.south(),Blocks.AIR.defaultBlockState());
            }
            if((state.getValue(RemoveW))){
                world.setBlockAndUpdate(pos.west(),Blocks.AIR.defaultBlockState());
            }
        } else {
            world.scheduleTick(pos,this,state.getValue(RemovalDelay));
        }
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
        // Against another self removal block, a face is culled only when that neighbour is
        // visible, since a hidden neighbour draws nothing to cover it.
        return (stateFrom.is(this)) ? !stateFrom.getValue(Hidden) : super.skipRendering(state, stateFrom, direction);
    }
        
}
