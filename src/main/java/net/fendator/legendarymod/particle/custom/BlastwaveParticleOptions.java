/*
 * Options for the ground ring particle: colour and scale are stored, sent and parsed by
 * ColorParticleOptions, so this class only binds its constructor as the factory and names its
 * type.
 */
package net.fendator.legendarymod.particle.custom;

import com.mojang.serialization.Codec;

import net.fendator.legendarymod.particle.ModParticles;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

import org.joml.Vector3f;

/**
 * A flat ring spreading over the ground (Shadow Dagger, the tome's pillars); scale is its width.
 */
public class BlastwaveParticleOptions extends ColorParticleOptions {
    /**
     * Both are built from the constructor reference, so decoding yields this exact class;
     * ModParticles passes them to BLASTWAVE_PARTICLE.
     */
    public static final ParticleOptions.Deserializer<BlastwaveParticleOptions> DESERIALIZER = deserializer(BlastwaveParticleOptions::new);
    public static final Codec<BlastwaveParticleOptions> CODEC = codec(BlastwaveParticleOptions::new);

    public BlastwaveParticleOptions(Vector3f color, float scale) {
        super(color, scale);
    }

    /**
     * Reads the RegistryObject, so this is valid only after registration.
     */
    @Override
    public ParticleType<BlastwaveParticleOptions> m_6012_() {
        return ModParticles.BLASTWAVE_PARTICLE.get();
    }
}
