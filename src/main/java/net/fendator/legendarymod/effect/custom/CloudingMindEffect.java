/*
 * Makes an affected mob retarget at random onto nearby mobs, and marks any affected entity with a
 * small particle puff. m_6584_ lets m_6742_ run every tick, so the target can change every tick.
 */
package net.fendator.legendarymod.effect.custom;

import java.util.List;
import java.util.Random;

import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class CloudingMindEffect extends MobEffect {

    public CloudingMindEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity entity, int pAmplifier) {
        // Only mobs are redirected: each other mob within 15 blocks is made the target with a coin
        // flip, so the last successful pick wins.
        if (entity instanceof Mob) {
            // The search box is the entity's hitbox grown 15 blocks on each axis. The filter drops
            // non-mobs and the entity itself, and an empty list leaves the current target
            // unchanged.
            List<LivingEntity> entities = entity.m_9236_().m_6443_(LivingEntity.class,
                    entity.m_20191_().m_82377_(15, 15, 15), livingEntity -> livingEntity instanceof Mob && livingEntity != entity);
            entities.forEach(targetEntity -> {
                if (new Random().nextBoolean()) ((Mob) entity).m_6710_(targetEntity);
            });
        }

        // This runs only on the server and only every 5 ticks, spawning 3 particles 0.6 below the
        // m_146892_ height at speed 0.035. It sits outside the Mob check, so non-mob entities get
        // the particles too.
        if (entity.f_19797_ % 5 == 0 && !entity.m_9236_().f_46443_) {
            Utils.spawnParticles(entity.m_9236_(), ParticleTypes.f_235898_, entity.m_20182_().f_82479_,
                    entity.m_146892_().f_82480_ - 0.6D, entity.m_20182_().f_82481_, 3, 0D, 0D, 0D, 0.035D, false);
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Any int modulo 1 is 0, so this returns true for every duration.
        return ((pDuration % 1) == 0);
    }
}
