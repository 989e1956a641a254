package net.fendator.legendarymod.item.pillager_update.arrow;

import net.fendator.legendarymod.entity.pillager_update.ModExplosion;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Crossbow ammo whose arrow sets off a ModExplosion where it lands.
 */
public class ExplosiveArrowItem extends ArrowItem {
    public ExplosiveArrowItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public AbstractArrow m_6394_(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
        // A plain Arrow in every way except its hit.
        return new Arrow(pLevel, pShooter) {
            @Override
            protected void m_6532_(HitResult pResult) {
                // super runs first, so a hit entity takes the arrow's damage before the explosion
                // spawns.
                super.m_6532_(pResult);
                // Set off at the hit point (on a hit entity's box, not at its position: ModExplosion's
                // push divides by the distance); it goes off 5 ticks later.
                if (!this.m_9236_().f_46443_) {
                    ModExplosion explosion = new ModExplosion(this.m_9236_());
                    explosion.m_146884_(pResult.m_82450_());
                    this.m_9236_().m_7967_(explosion);
                    // It is removed after every server hit, so it never stays stuck to be picked
                    // up.
                    this.m_146870_();
                }
            }
        };
    }
}
