// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleTypes: plain, only what legendarymod uses.
package net.minecraft.core.particles;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
// The block and dust types get no deserializer and no codec: there is no /particle command and no particle packet here.
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = simple("flame");
    public static final SimpleParticleType f_123745_ = simple("soul_fire_flame");
    public static final SimpleParticleType f_123750_ = simple("heart");
    public static final SimpleParticleType f_123755_ = simple("large_smoke");
    public static final SimpleParticleType f_123759_ = simple("poof");
    public static final SimpleParticleType f_123760_ = simple("portal");
    public static final SimpleParticleType f_123766_ = simple("sweep_attack");
    public static final SimpleParticleType f_123767_ = simple("totem_of_undying");
    public static final ParticleType<BlockParticleOption> f_123794_ = withOptions("block");
    public static final SimpleParticleType f_123799_ = simple("dragon_breath");
    public static final ParticleType<DustParticleOptions> f_123805_ = withOptions("dust");
    public static final SimpleParticleType f_123810_ = simple("end_rod");
    public static final SimpleParticleType f_123812_ = simple("explosion_emitter");
    public static final SimpleParticleType f_123813_ = simple("explosion");
    public static final ParticleType<BlockParticleOption> f_123814_ = withOptions("falling_dust");
    public static final SimpleParticleType f_235898_ = simple("sculk_soul");
    public static final SimpleParticleType f_235902_ = simple("sonic_boom");
    private static SimpleParticleType simple(String id) {
        // All simple types pass false; the game passes true for explosion and explosion_emitter.
        return register(id, new SimpleParticleType(false));
    }
    private static <T extends ParticleOptions> ParticleType<T> withOptions(String id) {
        return register(id, new ParticleType<T>(false, null) { public Codec<T> m_7652_() { return null; } });
    }
    private static <T extends ParticleType<?>> T register(String id, T type) {
        BuiltInRegistries.PARTICLE_TYPE.register(new ResourceLocation(id), type);
        return type;
    }
}
