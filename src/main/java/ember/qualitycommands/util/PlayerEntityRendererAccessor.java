/*
 * Declares a call into arm rendering that takes the pose stack, submit collector, light value,
 * skin texture, the arm ModelPart and whether it is sleeved.
 */
package ember.qualitycommands.util;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.resources.Identifier;

public interface PlayerEntityRendererAccessor {
    public void callRenderArm(PoseStack matrices, SubmitNodeCollector submitNodeCollector, int light, Identifier skinTexture, ModelPart arm, boolean sleeved);
}
