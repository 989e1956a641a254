/*
 * Options for the upright ring particle: ColorParticleOptions stores, sends and parses the colour
 * and scale, while this class supplies only its constructor and its type.
 */
package net.fendator.legendarymod.particle.custom;

import com.mojang.serialization.Codec;

import net.fendator.legendarymod.particle.ModParticles;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

import org.joml.Vector3f;

/**
 * An upright ring facing the punch (Golem Glove).
 */
public class FlipBlastwaveParticleOptions extends ColorParticleOptions {
    /**
     * Built from the constructor reference so decoding yields this class; ModParticles hands both
     * to FLIP_BLASTWAVE_PARTICLE.
     */
    public static final ParticleOptions.Deserializer<FlipBlastwaveParticleOptions> DESERIALIZER = deserializer(FlipBlastwaveParticleOptions::new);
    public static final Codec<FlipBlastwaveParticleOptions> CODEC = codec(FlipBlastwaveParticleOptions::new);

    public FlipBlastwaveParticleOptions(Vector3f color, float scale) {
        super(color, scale);
    }

    /**
     * Valid only once the particle register has fired.
     */
    @Override
    public ParticleType<FlipBlastwaveParticleOptions> m_6012_() {
        return ModParticles.FLIP_BLASTWAVE_PARTICLE.get();
    }
}
