/*
 * Mixin on Block that stores extra settings behind the BlockAccessor interface: an argument list,
 * tags, a render layer name, and stripped, flattened and tilled variant identifiers. It also
 * appends the block's numeric registry id to its display name.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.util.BlockAccessor;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Block.class)
public class BlockMixin extends AbstractBlockMixin implements BlockAccessor {
    /**
     * Null until setArguments is called. The list is kept as given, not copied.
     */
    private List<Object> arguments;

    @Shadow
    public BlockState defaultBlockState() {
        return null;
    }

    @Override
    public SoundType getDefaultSoundGroup() {
        // Reads the sound type of the block's default state through the shadowed method inherited
        // from AbstractBlockMixin.
        return getSoundType(defaultBlockState());
    }

    @Override
    public void setArguments(List<Object> args)
    {
        arguments = args;
    }

    @Override
    public List<Object> getArguments()
    {
        return arguments;
    }

    /**
     * Static, so one list is shared by every block. Calling setTags on any block replaces what
     * getTags returns for all of them.
     */
    private static List<Identifier> tags = List.of();

    @Override
    public List<Identifier> getTags()
    {
        return tags;
    }

    @Override
    public void setTags(List<Identifier> t)
    {
        tags = t;
    }

    /**
     * Holds the render layer name, which is "default" until set.
     */
    private String renderLayer = "default";

    @Override
    public void setRenderLayer(String renderLayer)
    {
        this.renderLayer = renderLayer;
    }

    @Override
    public String getRenderLayer()
    {
        return renderLayer;
    }
    /**
     * Null means no stripped variant has been set. The flattened and tilled fields below follow
     * the same rule.
     */
    @Nullable
    private Identifier strippedVariant = null;

    @Override
    public void setStrippedVariant(Identifier variant)
    {
        strippedVariant = variant;
    }

    @Override
    public Identifier getStrippedVariant()
    {
        return strippedVariant;
    }
    @Nullable
    private Identifier flattenedVariant = null;

    @Override
    public void setFlattenedVariant(Identifier variant)
    {
        flattenedVariant = variant;
    }

    @Override
    public Identifier getFlattenedVariant()
    {
        return flattenedVariant;
    }
    @Nullable
    private Identifier tilledVariant = null;

    @Override
    public void setTilledVariant(Identifier variant)
    {
        tilledVariant = variant;
    }

    @Override
    public Identifier getTilledVariant()
    {
        return tilledVariant;
    }

    @Shadow
    public Block asBlock() {
        return null;
    }

    @Inject(method = "getName", at = @At(value = "RETURN"), cancellable = true)
    private void getNameTweak(CallbackInfoReturnable<MutableComponent> info) {
        // Appends the raw numeric id from the block registry in parentheses. If a block named
        // Stone had id 1, its name would read Stone (1).
        info.setReturnValue(info.getReturnValue().append(" (" + BuiltInRegistries.BLOCK.getId(asBlock()) + ")"));
    }
}
