/*
 * Marks an affected entity with a floating white cross: while the effect lasts, the tick hook
 * spawns a single cross particle a little above the entity's head on every sixth tick, and only on
 * the server side.
 */
package net.fendator.legendarymod.effect.custom;

import net.fendator.legendarymod.particle.custom.CrossParticleOptions;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;

public class MarkEffect extends MobEffect {
    public MarkEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }
    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // The condition holds when the entity's own tick counter is a multiple of 6, such as 0, 6
        // or 12, which gives about three particles a second at 20 ticks per second. The f_46443_
        // check limits spawning to the server.
        if(pLivingEntity.f_19797_ % 6 == 0 && !pLivingEntity.m_9236_().f_46443_) {
            Utils.spawnParticles(pLivingEntity.m_9236_(), new CrossParticleOptions(new Vector3f(1,1,1), 0.25f), pLivingEntity.m_20182_().f_82479_, pLivingEntity.m_146892_().f_82480_ + 0.8, pLivingEntity.m_20182_().f_82481_, 1, 0, 0, 0, 0, false);
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
