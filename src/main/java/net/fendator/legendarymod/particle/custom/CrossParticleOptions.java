/*
 * Options for the cross particle: colour and scale live in ColorParticleOptions, and this class
 * binds its constructor as the factory and names its type.
 */
package net.fendator.legendarymod.particle.custom;

import com.mojang.serialization.Codec;

import net.fendator.legendarymod.particle.ModParticles;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

import org.joml.Vector3f;

/**
 * The cross shown above a MARKed entity.
 */
public class CrossParticleOptions extends ColorParticleOptions {
    public static final ParticleOptions.Deserializer<CrossParticleOptions> DESERIALIZER = deserializer(CrossParticleOptions::new);
    public static final Codec<CrossParticleOptions> CODEC = codec(CrossParticleOptions::new);

    public CrossParticleOptions(Vector3f color, float scale) {
        super(color, scale);
    }

    /**
     * Returns CROSS_PARTICLE's registered value, so it works only after ModParticles has
     * registered.
     */
    @Override
    public ParticleType<CrossParticleOptions> m_6012_() {
        return ModParticles.CROSS_PARTICLE.get();
    }
}
