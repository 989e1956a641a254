// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.BlockBehaviour: plain, destroy time and the hooks legendarymod overrides.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public abstract class BlockBehaviour {
    protected final Properties properties;

    public BlockBehaviour(Properties properties) { this.properties = properties; }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    public static class Properties {
        float destroyTime, explosionResistance;

        private Properties() {}
        public static Properties m_284310_() { return new Properties(); }
        /**
         * Copies only the two strengths, while the game's copy also carries over the other
         * properties, such as sound and friction.
         */
        public static Properties m_60926_(BlockBehaviour block) { return new Properties().m_60913_(block.properties.destroyTime, block.properties.explosionResistance); }
        public Properties m_60913_(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; this.explosionResistance = Math.max(0, explosionResistance); return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
    }
}
