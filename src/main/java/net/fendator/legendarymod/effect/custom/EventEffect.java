/*
 * Defines an effect with no behavior of its own. Both overrides only call MobEffect's versions, so
 * it ticks and applies exactly as the base class does.
 */
package net.fendator.legendarymod.effect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class EventEffect extends MobEffect {
    public EventEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return super.m_6584_(pDuration, pAmplifier);
    }
}
