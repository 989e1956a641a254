// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.monster.CrossbowAttackMob: plain, only what legendarymod uses.
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;

/**
 * Minecraft's default crossbow-shooting helpers are absent here.
 */
public interface CrossbowAttackMob extends RangedAttackMob {
    @Nullable LivingEntity m_5448_();
    void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle);
}
