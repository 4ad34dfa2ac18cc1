// Stand-in for Minecraft's net.minecraft.world.item.ProjectileWeaponItem: a weapon that shoots the projectiles drawn for it.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

public abstract class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }

    protected void shoot(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectiles, float power, float uncertainty, boolean isCrit, @Nullable LivingEntity target) {
        for (ItemStack projectile : projectiles) {
            if (!projectile.isEmpty()) {
                // Only takes one from each stack; the game's shoot spawns the projectiles and
                // wears the weapon instead.
                projectile.shrink(1);
            }
        }
    }
}
