/*
 * Each m_6742_ call deals 1 damage from the m_269425_ source to the holder and, when the level's
 * f_46443_ flag is false, scatters 36 dust particles around it. m_6584_ passes only on multiples
 * of 15.
 */
package net.fendator.legendarymod.effect;

import java.util.Random;

import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class FireOfEnd extends MobEffect {

    protected FireOfEnd(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // The damage comes before and outside the level check, so it happens whatever f_46443_
        // holds.
        pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269425_(), 1f);

        for (int i = 0; i < 36; ++i) {
            if (!pLivingEntity.m_9236_().f_46443_){
                // The hex string is parsed into a TextColor, and its int form is unpacked by
                // Vec3.m_82501_ into the Vector3f the dust needs.
                final Vector3f dustColor = Vec3.m_82501_(
                        TextColor.m_131268_("#d91bd9").m_131265_()
                ).m_252839_();

                // Each axis gets its own offset in [-1, 1) from a new Random; y starts 0.55 below
                // the m_146892_ height rather than at m_20182_.
                Utils.spawnParticles(pLivingEntity.m_9236_(), new DustParticleOptions(dustColor, 2.5f),
                        pLivingEntity.m_20182_().f_82479_ + new Random().nextDouble(-1d, 1d),
                        pLivingEntity.m_146892_().f_82480_ - 0.55d + new Random().nextDouble(-1d, 1d),
                        pLivingEntity.m_20182_().f_82481_ + new Random().nextDouble(-1d, 1d),
                        1, 0, 0, 0, 0, false);
            }
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return pDuration % 15 == 0;
    }
}
