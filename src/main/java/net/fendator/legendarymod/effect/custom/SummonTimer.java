/*
 * Acts as a lifetime for summoned creatures: when the effect is removed from an entity that
 * implements MagicSummon, that entity's onUnSummon is called. The class adds no per-tick
 * behaviour.
 */
package net.fendator.legendarymod.effect.custom;

import net.fendator.legendarymod.utils.MagicSummon;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class SummonTimer extends MobEffect {
    public SummonTimer(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6386_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        // Entities that do not implement MagicSummon are left untouched when the effect ends.
        if (pLivingEntity instanceof MagicSummon summon) {
            summon.onUnSummon();
        }
    }
}
