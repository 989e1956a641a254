// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.SimpleParticleType: plain, only what legendarymod uses.
package net.minecraft.core.particles;
import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        public SimpleParticleType m_5739_(ParticleType<SimpleParticleType> type, StringReader reader) { return (SimpleParticleType) type; }
        public SimpleParticleType m_6507_(ParticleType<SimpleParticleType> type, FriendlyByteBuf buffer) { return (SimpleParticleType) type; }
    };
    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter, DESERIALIZER);
    }
    @Override public SimpleParticleType m_6012_() { return this; }
    // Its options are the type itself, with nothing to read.
    @Override public Codec<SimpleParticleType> m_7652_() { return json -> this; }
    @Override public void m_7711_(FriendlyByteBuf buffer) {
    }
    @Override public String m_5942_() { return String.valueOf(BuiltInRegistries.PARTICLE_TYPE.m_7981_(this)); }
}
