// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleType: plain, only what legendarymod uses.
package net.minecraft.core.particles;
import com.mojang.serialization.Codec;
// Nothing draws or sends particles here, so a type only names itself, keeps its deserializer and gives its options' codec.
public abstract class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    private final ParticleOptions.Deserializer<T> deserializer;
    public ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {
        this.overrideLimiter = overrideLimiter;
        this.deserializer = deserializer;
    }
    public abstract Codec<T> m_7652_();
}
