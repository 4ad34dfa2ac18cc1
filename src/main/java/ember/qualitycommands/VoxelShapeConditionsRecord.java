/*
 * Holds the list of conditional shapes for a block and encodes it as a bare list rather than an
 * object with named fields.
 */
package ember.qualitycommands;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public record VoxelShapeConditionsRecord(List<VoxelShapeConditionRecord> shapes)
{
	public static VoxelShapeConditionsRecord DEFAULT = new VoxelShapeConditionsRecord(List.of(VoxelShapeConditionRecord.FULL_CUBE));

	public static Codec<VoxelShapeConditionsRecord> CODEC = VoxelShapeConditionRecord.CODEC.listOf().xmap(shape -> new VoxelShapeConditionsRecord(shape), voxels -> voxels.shapes());

	/**
	 * Unions the shape of every entry whose condition matches the state, so overlapping matches
	 * combine and a state matching none gets an empty shape.
	 */
	public VoxelShape get(BlockState state)
	{
		VoxelShape shape = Shapes.empty();
		for (var pair : this.shapes())
		{
			if (pair.condition().matches(state))
			{
				shape = Shapes.or(shape, pair.shape());
			}
		}
		return shape;
	}
}
