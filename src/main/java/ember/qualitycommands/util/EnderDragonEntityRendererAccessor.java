/*
 * Declares a single getter returning the EnderDragonModel held by an implementer.
 */
package ember.qualitycommands.util;

import net.minecraft.client.model.monster.dragon.EnderDragonModel;

public interface EnderDragonEntityRendererAccessor{
    public EnderDragonModel getModel();
}
