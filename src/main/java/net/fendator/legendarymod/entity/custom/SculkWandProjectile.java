/*
 * Throws an item-backed projectile that ends itself after a fixed count of m_8119_ calls. When it
 * strikes a living entity, m_5790_ gives that entity SCULK_INFECTION for 600 and a 400 version to
 * nearby living entities that pass a filter. On any hit while f_46443_ is false, it then
 * broadcasts an entity event, removes the projectile and spawns a small particle burst.
 */
package net.fendator.legendarymod.entity.custom;

import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SculkWandProjectile extends ThrowableItemProjectile {

    /**
     * Uses the same countdown rule as FireFaultEntity: starting at 100, the 101st m_8119_ call is
     * the first to call m_146870_.
     */
    private int lifeTicks = 100;

    public SculkWandProjectile(EntityType<SculkWandProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public SculkWandProjectile(Level pLevel) {
        super(ModEntities.SCULK_WAND_PROJECTILE.get(), pLevel);
    }

    public SculkWandProjectile(Level pLevel, LivingEntity livingEntity) {
        super(ModEntities.SCULK_WAND_PROJECTILE.get(), livingEntity, pLevel);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.SCULKWAND_PROJECTILE.get();
    }

    @Override
    public void m_8119_() {

        this.lifeTicks--;
        if (this.lifeTicks < 0) {
            this.m_146870_();
        }

        super.m_8119_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        if (!(pResult.m_82443_() instanceof LivingEntity entity)) {
            return;
        }
        // MobEffectInstance durations are in ticks, so 600 gives the directly struck entity 30
        // seconds.
        entity.m_7292_(new MobEffectInstance(ModEffects.SCULK_INFECTION.get(),600));

        // Compared with a squared horizontal distance, so 30 allows about 5.48 blocks. Candidates
        // come only from the struck entity's bounding box grown by 1.5 on each side.
        int radiusSqr = 30;

        // Spread a shorter infection to nearby living entities
        entity.m_9236_()
                .m_6443_(
                        LivingEntity.class,
                        entity.m_20191_().m_82377_(1.5, 1.5, 1.5),
                        livingEntity ->
                                livingEntity != entity &&
                                        Utils.horizontalDistanceSqr(livingEntity, entity) < radiusSqr &&
                                        livingEntity.m_6087_() &&
                                        !livingEntity.m_5833_() &&
                                        !Utils.shouldHealEntity(entity, livingEntity)
                )
                .forEach(targetEntity -> {
                    // Neighbours get 400 ticks, or 20 seconds. The filter excludes the struck
                    // entity, so it is not given this shorter effect on top of its 600.
                    targetEntity.m_7292_(new MobEffectInstance(ModEffects.SCULK_INFECTION.get(),400));

                });

    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);

    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        // The ServerLevel cast below depends on this branch. The burst of 5 particles has zero
        // spread and a speed argument of 0.1, spawned at the projectile's position after the
        // removal call.
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_7605_(this, (byte) 3);
            this.m_146870_();
            ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_235898_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),5,
                    0.0,0.0,0.0,
                    0.1);
        }
    }


}
