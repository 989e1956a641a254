// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.DustParticleOptions: plain, only what legendarymod uses.
package net.minecraft.core.particles;
import java.util.Locale;
import net.minecraft.network.FriendlyByteBuf;
import org.joml.Vector3f;
public class DustParticleOptions implements ParticleOptions {
    private final Vector3f color;
    private final float scale;
    public DustParticleOptions(Vector3f color, float scale) {
        this.color = color;
        this.scale = scale;
    }
    @Override public ParticleType<DustParticleOptions> m_6012_() { return ParticleTypes.f_123805_; }
    @Override public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeFloat(color.x()).writeFloat(color.y()).writeFloat(color.z()).writeFloat(scale);
    }
    @Override public String m_5942_() {
        return String.format(Locale.ROOT, "minecraft:dust %.2f %.2f %.2f %.2f", color.x(), color.y(), color.z(), scale);
    }
}
