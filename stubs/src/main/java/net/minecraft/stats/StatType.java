// Stand-in for Minecraft 1.20.1 net.minecraft.stats.StatType: plain, only what legendarymod uses.
package net.minecraft.stats;
public class StatType<T> {
    /**
     * Each call makes a new Stat, while the game caches one per value.
     */
    public Stat<T> m_12902_(T value) {
        return new Stat<>(this, value);
    }
}
