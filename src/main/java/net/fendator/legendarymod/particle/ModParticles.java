/*
 * Declares the mod's particle types on one deferred register under the "legendarymod" namespace.
 * Each typed entry pairs an options class's DESERIALIZER (used when parsing commands and packets)
 * with its CODEC, and each options class's m_6012_ returns the matching RegistryObject here, so
 * the two sides must name the same entry. register(eventBus) has to run during mod setup, because
 * no RegistryObject holds a value until the register has fired on the bus.
 */
package net.fendator.legendarymod.particle;

import com.mojang.serialization.Codec;

import net.fendator.legendarymod.particle.custom.BlastwaveParticleOptions;
import net.fendator.legendarymod.particle.custom.CrossParticleOptions;
import net.fendator.legendarymod.particle.custom.FlipBlastwaveParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's particle types. Drawing them (providers, sprites) is the game client's part.
 */
public class ModParticles {
    /**
     * Only suppliers are stored here; the register builds each type when its registry event fires.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "legendarymod");

    public static final RegistryObject<SimpleParticleType> TRAP_PARTICLE = PARTICLE_TYPES.register("trap_particle", () -> new SimpleParticleType(true));

    /**
     * The anonymous subclass exists so that m_7652_ can hand out the codec of this type's own
     * options class.
     */
    public static final RegistryObject<ParticleType<CrossParticleOptions>> CROSS_PARTICLE = PARTICLE_TYPES.register("cross_particle",
            () -> new ParticleType<>(false, CrossParticleOptions.DESERIALIZER) {
                @Override
                public Codec<CrossParticleOptions> m_7652_() {
                    return CrossParticleOptions.CODEC;
                }
            });

    public static final RegistryObject<ParticleType<BlastwaveParticleOptions>> BLASTWAVE_PARTICLE = PARTICLE_TYPES.register("blastwave_particle",
            () -> new ParticleType<>(false, BlastwaveParticleOptions.DESERIALIZER) {
                @Override
                public Codec<BlastwaveParticleOptions> m_7652_() {
                    return BlastwaveParticleOptions.CODEC;
                }
            });

    public static final RegistryObject<ParticleType<FlipBlastwaveParticleOptions>> FLIP_BLASTWAVE_PARTICLE = PARTICLE_TYPES.register("flip_blastwave_particle",
            () -> new ParticleType<>(false, FlipBlastwaveParticleOptions.DESERIALIZER) {
                @Override
                public Codec<FlipBlastwaveParticleOptions> m_7652_() {
                    return FlipBlastwaveParticleOptions.CODEC;
                }
            });

    /**
     * Call this once with the mod event bus; any get() on the entries before registration fails.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
