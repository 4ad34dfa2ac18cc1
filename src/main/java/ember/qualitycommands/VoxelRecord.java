/*
 * Reads and writes axis-aligned boxes as two three-number corners: VectorCodec handles one point,
 * CODEC pairs min and max, and BoxCodec converts that pair to and from an AABB.
 */
package ember.qualitycommands;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record VoxelRecord(Vec3 min, Vec3 max)
{
	/**
	 * listOf(3, 3) accepts only lists of exactly three doubles, taken as x, y and z, so [0, 0, 0]
	 * becomes the origin.
	 */
	public static Codec<Vec3> VectorCodec = Codec.DOUBLE.listOf(3, 3).xmap(list -> new Vec3(list.get(0), list.get(1), list.get(2)), vector -> List.of(vector.x(), vector.y(), vector.z()));
	public static Codec<VoxelRecord> CODEC = RecordCodecBuilder.create(inst -> inst.group(
		VectorCodec.fieldOf("min").forGetter(VoxelRecord::min),
		VectorCodec.fieldOf("max").forGetter(VoxelRecord::max)
	).apply(inst, VoxelRecord::new));

	public static Codec<AABB> BoxCodec = CODEC.xmap(voxel ->
	{
		return new AABB(voxel.min().x(), voxel.min().y(), voxel.min().z(), voxel.max().x(), voxel.max().y(), voxel.max().z());
	}, box ->
	{
		return new VoxelRecord(new Vec3(box.minX, box.minY, box.minZ), new Vec3(box.maxX, box.maxY, box.maxZ));
	});
}
