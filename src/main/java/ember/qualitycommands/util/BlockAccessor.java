/*
 * Declares extra per-block data: an argument list, a render layer name, tag identifiers, and
 * stripped, flattened and tilled variant identifiers, plus a default SoundType getter. Apart from
 * the sound-type getter, each value has a matching setter and getter.
 */
package ember.qualitycommands.util;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.SoundType;

public interface BlockAccessor {
    public SoundType getDefaultSoundGroup();

    public void setArguments(List<Object> list);

    public List<Object> getArguments();

    public void setRenderLayer(String renderLayer);


    public String getRenderLayer();

    public void setTags(List<Identifier> list);

    public List<Identifier> getTags();
    public void setStrippedVariant(Identifier variant);

    public Identifier getStrippedVariant();
    public void setFlattenedVariant(Identifier variant);

    public Identifier getFlattenedVariant();
    public void setTilledVariant(Identifier variant);

    public Identifier getTilledVariant();
}
