/*
 * Turns a badly hurt entity into a patch of Blocks.f_220855_. On every server tick, once the
 * entity's health falls to a cut-off that depends on its max health, the block under it and the
 * four blocks beside that block are replaced wherever they are soft enough. Then m_6074_ is called
 * on the entity. Entities with max health up to 100 and those above 100 use different cut-offs,
 * but both branches replace blocks the same way.
 */
package net.fendator.legendarymod.effect.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class SculkInfectionEffect extends MobEffect {
    public SculkInfectionEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if(!pLivingEntity.m_9236_().m_5776_()) {
            Level level = pLivingEntity.m_9236_();
            BlockPos pos = pLivingEntity.m_20183_();

            // Up to 100 max health, the trigger is health at or below 30% of max or at or below 7.
            // Max 20 gives 6, so the flat 7 decides and conversion happens at 7 health; max 100
            // gives 30.
            if (pLivingEntity.m_21233_() <= 100) {
                if (pLivingEntity.m_21223_() <= pLivingEntity.m_21233_() / 100f * 30 || pLivingEntity.m_21223_() <= 7) {
                    // A block is replaced only when its m_60800_ value is above -1 and at most 2
                    // and it carries neither of the two BlockTags. A value of -1 means the block
                    // cannot be broken, so such blocks stay. For example, 0.5 is replaced and 3 is
                    // kept. Flag 3 on m_7731_ updates neighbours and sends the change to clients.
                    if(level.m_8055_(pos.m_7495_()).m_60800_(level, pos.m_7495_()) <= 2 && (!(level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_278394_) || level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_13041_)) && level.m_8055_(pos.m_7495_()).m_60800_(level, pos.m_7495_()) > -1)) {
                        level.m_7731_(pos.m_7495_(), Blocks.f_220855_.m_49966_(), 3);
                    }
                    // The same test is repeated for each of the four horizontal neighbours of the
                    // block below, so the patch is a plus shape one level under the entity.
                    if(level.m_8055_(pos.m_7495_().m_122012_()).m_60800_(level, pos.m_7495_().m_122012_()) <= 2 && (!(level.m_8055_(pos.m_7495_().m_122012_()).m_204336_(BlockTags.f_278394_) || level.m_8055_(pos.m_7495_().m_122012_()).m_204336_(BlockTags.f_13041_)) && level.m_8055_(pos.m_7495_().m_122012_()).m_60800_(level, pos.m_7495_().m_122012_()) > -1)) {
                        level.m_7731_(pos.m_7495_().m_122012_(), Blocks.f_220855_.m_49966_(), 3);
                    }
                    if(level.m_8055_(pos.m_7495_().m_122019_()).m_60800_(level, pos.m_7495_().m_122019_()) <= 2 && (!(level.m_8055_(pos.m_7495_().m_122019_()).m_204336_(BlockTags.f_278394_) || level.m_8055_(pos.m_7495_().m_122019_()).m_204336_(BlockTags.f_13041_)) && level.m_8055_(pos.m_7495_().m_122019_()).m_60800_(level, pos.m_7495_().m_122019_()) > -1)) {
                        level.m_7731_(pos.m_7495_().m_122019_(), Blocks.f_220855_.m_49966_(), 3);
                    }
                    if(level.m_8055_(pos.m_7495_().m_122024_()).m_60800_(level, pos.m_7495_().m_122024_()) <= 2 && (!(level.m_8055_(pos.m_7495_().m_122024_()).m_204336_(BlockTags.f_278394_) || level.m_8055_(pos.m_7495_().m_122024_()).m_204336_(BlockTags.f_13041_)) && level.m_8055_(pos.m_7495_().m_122024_()).m_60800_(level, pos.m_7495_().m_122024_()) > -1)) {
                        level.m_7731_(pos.m_7495_().m_122024_(), Blocks.f_220855_.m_49966_(), 3);
                    }
                    if(level.m_8055_(pos.m_7495_().m_122029_()).m_60800_(level, pos.m_7495_().m_122029_()) <= 2 && (!(level.m_8055_(pos.m_7495_().m_122029_()).m_204336_(BlockTags.f_278394_) || level.m_8055_(pos.m_7495_().m_122029_()).m_204336_(BlockTags.f_13041_)) && level.m_8055_(pos.m_7495_().m_122029_()).m_60800_(level, pos.m_7495_().m_122029_()) > -1)) {
                        level.m_7731_(pos.m_7495_().m_122029_(), Blocks.f_220855_.m_49966_(), 3);
                    }
                    // This runs whether or not any block was replaced, so conversion depends only
                    // on health.
                    pLivingEntity.m_6074_();
                }
            } else if (pLivingEntity.m_21233_() > 100 && (pLivingEntity.m_21223_() <= pLivingEntity.m_21233_() / 100f * 5 || pLivingEntity.m_21223_() <= 10)) {
                if(level.m_8055_(pos.m_7495_()).m_60800_(level, pos.m_7495_()) <= 2 && (!(level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_278394_) || level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_13041_)) && level.m_8055_(pos.m_7495_()).m_60800_(level, pos.m_7495_()) > -1)) {
                    level.m_7731_(pos.m_7495_(), Blocks.f_220855_.m_49966_(), 3);
                }
                if(level.m_8055_(pos.m_7495_().m_122012_()).m_60800_(level, pos.m_7495_().m_122012_()) <= 2 && (!(level.m_8055_(pos.m_7495_().m_122012_()).m_204336_(BlockTags.f_278394_) || level.m_8055_(pos.m_7495_().m_122012_()).m_204336_(BlockTags.f_13041_)) && level.m_8055_(pos.m_7495_().m_122012_()).m_60800_(level, pos.m_7495_().m_122012_()) > -1)) {
                    level.m_7731_(pos.m_7495_().m_122012_(), Blocks.f_220855_.m_49966_(), 3);
                }
                if(level.m_8055_(pos.m_7495_().m_122019_()).m_60800_(level, pos.m_7495_().m_122019_()) <= 2 && (!(level.m_8055_(pos.m_7495_().m_122019_()).m_204336_(BlockTags.f_278394_) || level.m_8055_(pos.m_7495_().m_122019_()).m_204336_(BlockTags.f_13041_)) && level.m_8055_(pos.m_7495_().m_122019_()).m_60800_(level, pos.m_7495_().m_122019_()) > -1)) {
                    level.m_7731_(pos.m_7495_().m_122019_(), Blocks.f_220855_.m_49966_(), 3);
                }
                if(level.m_8055_(pos.m_7495_().m_122024_()).m_60800_(level, pos.m_7495_().m_122024_()) <= 2 && (!(level.m_8055_(pos.m_7495_().m_122024_()).m_204336_(BlockTags.f_278394_) || level.m_8055_(pos.m_7495_().m_122024_()).m_204336_(BlockTags.f_13041_)) && level.m_8055_(pos.m_7495_().m_122024_()).m_60800_(level, pos.m_7495_().m_122024_()) > -1)) {
                    level.m_7731_(pos.m_7495_().m_122024_(), Blocks.f_220855_.m_49966_(), 3);
                }
                if(level.m_8055_(pos.m_7495_().m_122029_()).m_60800_(level, pos.m_7495_().m_122029_()) <= 2 && (!(level.m_8055_(pos.m_7495_().m_122029_()).m_204336_(BlockTags.f_278394_) || level.m_8055_(pos.m_7495_().m_122029_()).m_204336_(BlockTags.f_13041_)) && level.m_8055_(pos.m_7495_().m_122029_()).m_60800_(level, pos.m_7495_().m_122029_()) > -1)) {
                    level.m_7731_(pos.m_7495_().m_122029_(), Blocks.f_220855_.m_49966_(), 3);
                }
                pLivingEntity.m_6074_();
            }
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Returning true makes the tick hook run every tick, so the health check happens as soon
        // as the entity crosses the cut-off.
        return true;
    }
}
