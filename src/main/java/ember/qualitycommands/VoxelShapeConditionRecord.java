/*
 * Pairs a block-state condition with a voxel shape so that a shape applies only to states that
 * match; both parts are required when decoding.
 */
package ember.qualitycommands;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public record VoxelShapeConditionRecord(MultiPropertyCheckRecord condition, VoxelShape shape)
{
	/**
	 * A full block under the ALWAYS condition, used as the single entry of the default shape list.
	 */
	public static VoxelShapeConditionRecord FULL_CUBE = new VoxelShapeConditionRecord(MultiPropertyCheckRecord.ALWAYS, Shapes.block());

	public static Codec<VoxelShapeConditionRecord> CODEC = RecordCodecBuilder.create(inst -> inst.group(
		MultiPropertyCheckRecord.CODEC.fieldOf("condition").forGetter(VoxelShapeConditionRecord::condition),
		VoxelShapeRecord.CODEC.fieldOf("shape").forGetter(VoxelShapeConditionRecord::shape)
	).apply(inst, VoxelShapeConditionRecord::new));
}
