// Stand-in for Minecraft's net.minecraft.client.model.player.PlayerModel: plain, only what the mod uses.
package net.minecraft.client.model.player;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;

public class PlayerModel extends EntityModel<AvatarRenderState> {
    public final ModelPart leftArm;
    public final ModelPart rightArm;
    public final ModelPart leftSleeve;
    public final ModelPart rightSleeve;

    /**
     * Minecraft's PlayerModel also takes a slim-arms flag and builds on HumanoidModel; this one
     * does neither.
     */
    public PlayerModel(ModelPart root) {
        super(root, RenderTypes::entityTranslucent);
        this.leftArm = root.getChild("left_arm");
        this.rightArm = root.getChild("right_arm");
        this.leftSleeve = this.leftArm.getChild("left_sleeve");
        this.rightSleeve = this.rightArm.getChild("right_sleeve");
    }
}
