/*
 * Abstract Entity subclass that only forwards its type and world to the Entity constructor and
 * declares a fall-damage method whose body is empty, so calling it on an instance has no effect.
 */
package ember.qualitycommands.checkonly;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class EntityMethodChecks extends Entity {
  public EntityMethodChecks(EntityType<?> type, Level world) {
        super(type, world);
    }

  public void checkFallDamage(double heightDifference, boolean onGround, BlockState state, BlockPos pos) {
  }
}
