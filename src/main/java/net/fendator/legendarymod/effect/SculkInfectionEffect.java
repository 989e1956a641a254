/*
 * Watches the holder's m_21223_ against a limit derived from m_21233_ and, once it is reached,
 * calls m_6074_ on the holder after possibly placing f_220855_ blocks. Up to an m_21233_ of 100
 * the limit is the larger of 30 percent and 7; above 100 it is the larger of 5 percent and 10.
 * Both branches then check the block under the holder and the four positions derived from it. If
 * any of those holds f_49990_ or f_49991_, or the block below is f_50016_, m_6074_ runs at once.
 * Otherwise each non-f_50016_ position is overwritten first. All of this runs only when m_5776_ is
 * false.
 */
package net.fendator.legendarymod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;

public class SculkInfectionEffect extends MobEffect {

    public SculkInfectionEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // Block reads, writes and m_6074_ stay inside this check, while the super call at the end
        // runs on both sides.
        if (!pLivingEntity.m_9236_().m_5776_()){

            // A value of exactly 100 belongs to this branch, not the one for larger values.
            if (pLivingEntity.m_21233_() <= 100f){
                // The limit is the larger of 30 percent of m_21233_ and 7. For example, with 20,
                // 30 percent is 6, so 7 wins and an m_21223_ of 6.5 triggers; with 100 the limit
                // is 30.
                if (pLivingEntity.m_21223_() <= (pLivingEntity.m_21233_() / 100) * 30 || pLivingEntity.m_21223_() <= 7f){

                    // near water or lava, or above air, the entity just dies; otherwise sculk spreads beneath it first
                    if (pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_()).m_60734_().equals(Blocks.f_49990_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122012_()).m_60734_().equals(Blocks.f_49990_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122019_()).m_60734_().equals(Blocks.f_49990_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122029_()).m_60734_().equals(Blocks.f_49990_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122024_()).m_60734_().equals(Blocks.f_49990_) ||

                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_()).m_60734_().equals(Blocks.f_49991_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122012_()).m_60734_().equals(Blocks.f_49991_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122019_()).m_60734_().equals(Blocks.f_49991_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122029_()).m_60734_().equals(Blocks.f_49991_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122024_()).m_60734_().equals(Blocks.f_49991_) ||

                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_()).m_60734_().equals(Blocks.f_50016_) ){
                        // On this path no block is changed; m_6074_ is the only outcome.
                        pLivingEntity.m_6074_();
                    }else {
                        // Reaching this branch already means the block below is not f_50016_, so
                        // this first replacement always happens.
                        if (!pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_()).m_60734_().equals(Blocks.f_50016_)){
                            pLivingEntity.m_9236_().m_7731_(pLivingEntity.m_20183_().m_7495_(), Blocks.f_220855_.m_49966_(), 3);
                        }
                        // Each of the four derived positions is checked on its own: f_50016_ is
                        // left alone and anything else becomes the default state of f_220855_,
                        // always with flag 3.
                        if (!pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122029_()).m_60734_().equals(Blocks.f_50016_)){
                            pLivingEntity.m_9236_().m_7731_(pLivingEntity.m_20183_().m_7495_().m_122029_(), Blocks.f_220855_.m_49966_(), 3);
                        }
                        if (!pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122012_()).m_60734_().equals(Blocks.f_50016_)){
                            pLivingEntity.m_9236_().m_7731_(pLivingEntity.m_20183_().m_7495_().m_122012_(), Blocks.f_220855_.m_49966_(), 3);
                        }
                        if (!pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122024_()).m_60734_().equals(Blocks.f_50016_)){
                            pLivingEntity.m_9236_().m_7731_(pLivingEntity.m_20183_().m_7495_().m_122024_(), Blocks.f_220855_.m_49966_(), 3);
                        }
                        if (!pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122019_()).m_60734_().equals(Blocks.f_50016_)){
                            pLivingEntity.m_9236_().m_7731_(pLivingEntity.m_20183_().m_7495_().m_122019_(), Blocks.f_220855_.m_49966_(), 3);
                        }
                        // Placement finishes before m_6074_, and both paths end in that call, so
                        // reaching the limit always leads to it.
                        pLivingEntity.m_6074_();
                    }

                }
            } else {
                // Only reached when m_21233_ is above 100. The limit is the larger of 5 percent
                // and 10, so 150 gives 7.5 and 10 wins, while 300 gives 15.
                if ((pLivingEntity.m_21223_() <= (pLivingEntity.m_21233_() / 100) * 5 || pLivingEntity.m_21223_() <= 10f)
                        && pLivingEntity.m_21233_() > 100f){

                    // Same block test, same five positions and the same kill as the branch above.
                    if (pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_()).m_60734_().equals(Blocks.f_49990_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122012_()).m_60734_().equals(Blocks.f_49990_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122019_()).m_60734_().equals(Blocks.f_49990_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122029_()).m_60734_().equals(Blocks.f_49990_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122024_()).m_60734_().equals(Blocks.f_49990_) ||

                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_()).m_60734_().equals(Blocks.f_49991_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122012_()).m_60734_().equals(Blocks.f_49991_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122019_()).m_60734_().equals(Blocks.f_49991_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122029_()).m_60734_().equals(Blocks.f_49991_) ||
                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122024_()).m_60734_().equals(Blocks.f_49991_) ||

                            pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_()).m_60734_().equals(Blocks.f_50016_) ){
                        pLivingEntity.m_6074_();
                    }else {
                        // As in the first branch, the block below is already known not to be
                        // f_50016_ here, so this replacement always runs.
                        if (!pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_()).m_60734_().equals(Blocks.f_50016_)){
                            pLivingEntity.m_9236_().m_7731_(pLivingEntity.m_20183_().m_7495_(), Blocks.f_220855_.m_49966_(), 3);
                        }
                        if (!pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122029_()).m_60734_().equals(Blocks.f_50016_)){
                            pLivingEntity.m_9236_().m_7731_(pLivingEntity.m_20183_().m_7495_().m_122029_(), Blocks.f_220855_.m_49966_(), 3);
                        }
                        if (!pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122012_()).m_60734_().equals(Blocks.f_50016_)){
                            pLivingEntity.m_9236_().m_7731_(pLivingEntity.m_20183_().m_7495_().m_122012_(), Blocks.f_220855_.m_49966_(), 3);
                        }
                        if (!pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122024_()).m_60734_().equals(Blocks.f_50016_)){
                            pLivingEntity.m_9236_().m_7731_(pLivingEntity.m_20183_().m_7495_().m_122024_(), Blocks.f_220855_.m_49966_(), 3);
                        }
                        if (!pLivingEntity.m_9236_().m_8055_(pLivingEntity.m_20183_().m_7495_().m_122019_()).m_60734_().equals(Blocks.f_50016_)){
                            pLivingEntity.m_9236_().m_7731_(pLivingEntity.m_20183_().m_7495_().m_122019_(), Blocks.f_220855_.m_49966_(), 3);
                        }
                        // Both health branches end in m_6074_, so the only difference between them
                        // is the limit.
                        pLivingEntity.m_6074_();
                    }

                }
            }

        }

        // Runs after everything above and outside the m_5776_ check.
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Returns true for every pDuration and pAmplifier; nothing in this class varies with them.
        return true;
    }
}
