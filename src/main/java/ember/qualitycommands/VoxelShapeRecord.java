/*
 * Reads a voxel shape from a "voxels" list of boxes in pixel units and writes it back by splitting
 * the shape into boxes; BaseCodec handles the list and CODEC does the shape conversion.
 */
package ember.qualitycommands;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public record VoxelShapeRecord(List<AABB> shapes)
{
	public static Codec<List<AABB>> BoxListCodec = VoxelRecord.BoxCodec.listOf();

	public static Codec<VoxelShapeRecord> BaseCodec = RecordCodecBuilder.create(inst -> inst.group
	(
		BoxListCodec.fieldOf("voxels").forGetter(VoxelShapeRecord::shapes)
	).apply(inst, VoxelShapeRecord::new));

	/**
	 * Each box goes through Block.box, which divides by 16, and is unioned into the result. A box
	 * from [0, 0, 0] to [16, 8, 16] becomes the lower half of a block, and an empty list decodes
	 * to an empty shape.
	 */
	public static Codec<VoxelShape> CODEC = BaseCodec.xmap(list -> 
	{
		VoxelShape shape = Shapes.empty();
		for (var box : list.shapes())
		{
			if (shape == null) { shape = Block.box(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ); }
			else { shape = Shapes.or(shape, Block.box(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ)); }
		}
		return shape;
	}, shape -> 
	{
		// toAabbs returns block units (0 to 1), so each box is scaled back to the pixels that
		// Block.box reads.
		return new VoxelShapeRecord(shape.toAabbs().stream().map(box -> new AABB(box.minX * 16, box.minY * 16, box.minZ * 16, box.maxX * 16, box.maxY * 16, box.maxZ * 16)).toList());
	});
}
