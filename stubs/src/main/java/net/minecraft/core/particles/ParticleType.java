// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleType: plain, only what legendarymod uses.
package net.minecraft.core.particles;
// Nothing draws or sends particles here, so a type only names itself and keeps its deserializer.
public class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    private final ParticleOptions.Deserializer<T> deserializer;
    public ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {
        this.overrideLimiter = overrideLimiter;
        this.deserializer = deserializer;
    }
}
