/*
 * Makes an affected Mob drop its aggression. When the effect is applied, and again on every tick,
 * the mob's target and last-attacker references are set to null. Every available goal in f_21346_
 * is stopped, and MemoryModuleType.f_26372_ is erased from its brain. Other living entities only
 * get the particle on every fifth tick.
 */
package net.fendator.legendarymod.effect.custom;

import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class StunEffect extends MobEffect {
    public StunEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6385_(LivingEntity livingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6385_(livingEntity, pAttributeMap, pAmplifier);
        if (livingEntity instanceof Mob) {
            ((Mob) livingEntity).m_6710_(null);
            ((Mob) livingEntity).m_21335_(null);
            ((Mob) livingEntity).m_6703_(null);
            ((Mob) livingEntity).f_21346_.m_148105_().forEach(WrappedGoal::m_8041_);
            ((Mob) livingEntity).m_6274_().m_21936_(MemoryModuleType.f_26372_);
        }
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int pAmplifier) {
        // This reset repeats every tick because goals and brain behaviours can pick a new target
        // between ticks. Clearing only once, on application, would let the mob attack again from
        // the next tick.
        if (livingEntity instanceof Mob) {
            ((Mob) livingEntity).m_6710_(null);
            ((Mob) livingEntity).m_21335_(null);
            ((Mob) livingEntity).m_6703_(null);
            ((Mob) livingEntity).f_21346_.m_148105_().forEach(WrappedGoal::m_8041_);
            ((Mob) livingEntity).m_6274_().m_21936_(MemoryModuleType.f_26372_);
        }
        // Every fifth tick, on the server only, a particle is spawned 0.75 above eye height.
        if(livingEntity.f_19797_ % 5 == 0 && !livingEntity.m_9236_().f_46443_) {
            Utils.spawnParticles(livingEntity.m_9236_(), ParticleTypes.f_123810_, livingEntity.m_20182_().f_82479_, livingEntity.m_146892_().f_82480_ + 0.75, livingEntity.m_20182_().f_82481_, 1, 0, 0, 0, 0, false);
        }
        super.m_6742_(livingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Returning true keeps m_6742_ running every tick, which the continuous reset depends on.
        return true;
    }
}
