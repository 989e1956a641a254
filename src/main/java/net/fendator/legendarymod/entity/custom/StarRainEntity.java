/*
 * Throws a projectile that carries its own damage figure and drops one particle on every third
 * m_8119_ call while f_46443_ is false. On hitting a living entity it deals that figure, with a
 * damage source chosen by the owner's type. Any hit broadcasts an entity event and removes the
 * projectile; unlike the other projectiles, it keeps no lifetime counter.
 */
package net.fendator.legendarymod.entity.custom;

import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class StarRainEntity extends ThrowableProjectile {

    /**
     * The value 18 applies only to the first two constructors; the three-argument one replaces it.
     */
    private float damage = 18.0f;

    public StarRainEntity(EntityType<? extends StarRainEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public StarRainEntity(Level pLevel) {
        super(ModEntities.STAR_RAIN.get(), pLevel);
    }

    public StarRainEntity(Level pLevel, LivingEntity livingEntity, float damage) {
        super(ModEntities.STAR_RAIN.get(), livingEntity, pLevel);
        this.damage = damage;
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The modulo test is true when f_19797_ is 0, 3, 6 and so on, giving one particle per
        // three calls, and it runs after super.
        if(!m_9236_().f_46443_ && f_19797_ % 3 == 0) {
            Utils.spawnParticles(this.m_9236_(), ParticleTypes.f_123810_, this.m_20182_().f_82479_, this.m_20182_().f_82480_, this.m_20182_().f_82481_, 1, 0, 0, 0, 0.075, false);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        if (!(pResult.m_82443_() instanceof LivingEntity target)) {
            return;
        }
        // A player owner deals a player's attack, any other owner a mob's attack.
        target.m_6469_(this.m_19749_() instanceof Player player ? this.m_269291_().m_269075_(player) : this.m_269291_().m_269333_((LivingEntity) this.m_19749_()),damage);
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        // No f_46443_ check guards this, unlike in SculkWandProjectile.
        this.m_9236_().m_7605_(this, (byte) 3);
        this.m_146870_();
    }
}
