// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.BlockParticleOption: plain, only what legendarymod uses.
package net.minecraft.core.particles;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.state.BlockState;
public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;
    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }
    @Override public ParticleType<BlockParticleOption> m_6012_() { return type; }
    /**
     * Writes only the block id, unlike the game, which writes the full block state's numeric id.
     */
    @Override public void m_7711_(FriendlyByteBuf buffer) {
        buffer.m_130085_(BuiltInRegistries.BLOCK.m_7981_(state.m_60734_()));
    }
    @Override public String m_5942_() {
        return BuiltInRegistries.PARTICLE_TYPE.m_7981_(type) + " " + BuiltInRegistries.BLOCK.m_7981_(state.m_60734_());
    }
}
