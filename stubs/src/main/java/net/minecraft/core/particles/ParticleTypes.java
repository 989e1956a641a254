// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleTypes: plain, only what legendarymod uses.
package net.minecraft.core.particles;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
// The block and dust types get no deserializer: there is no /particle command and no particle packet here.
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = simple("flame");
    public static final SimpleParticleType f_123745_ = simple("soul_fire_flame");
    public static final SimpleParticleType f_123750_ = simple("heart");
    public static final SimpleParticleType f_123755_ = simple("large_smoke");
    public static final SimpleParticleType f_123759_ = simple("poof");
    public static final SimpleParticleType f_123760_ = simple("portal");
    public static final SimpleParticleType f_123766_ = simple("sweep_attack");
    public static final SimpleParticleType f_123767_ = simple("totem_of_undying");
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<>(false, null));
    public static final SimpleParticleType f_123799_ = simple("dragon_breath");
    public static final ParticleType<DustParticleOptions> f_123805_ = register("dust", new ParticleType<>(false, null));
    public static final SimpleParticleType f_123810_ = simple("end_rod");
    public static final SimpleParticleType f_123812_ = simple("explosion_emitter");
    public static final SimpleParticleType f_123813_ = simple("explosion");
    public static final ParticleType<BlockParticleOption> f_123814_ = register("falling_dust", new ParticleType<>(false, null));
    public static final SimpleParticleType f_235898_ = simple("sculk_soul");
    public static final SimpleParticleType f_235902_ = simple("sonic_boom");
    private static SimpleParticleType simple(String id) {
        return register(id, new SimpleParticleType(false));
    }
    private static <T extends ParticleType<?>> T register(String id, T type) {
        BuiltInRegistries.PARTICLE_TYPE.register(new ResourceLocation(id), type);
        return type;
    }
}
