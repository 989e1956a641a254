// Stand-in for Minecraft 1.20.1 net.minecraft.util.RandomSource: plain, only what legendarymod uses.
package net.minecraft.util;
import java.util.Random;
public interface RandomSource {
    static RandomSource m_216327_() {
        return new JavaRandom(new Random());
    }
    // java.util.Random is thread-safe already.
    static RandomSource m_216337_() {
        return m_216327_();
    }
    int m_188502_();
    int m_188503_(int bound);
    boolean m_188499_();
    float m_188501_();
    double m_188500_();
    /**
     * Both factories wrap java.util.Random here, unlike Minecraft's own legacy random source.
     */
    record JavaRandom(Random random) implements RandomSource {
        public int m_188502_() { return random.nextInt(); }
        public int m_188503_(int bound) { return random.nextInt(bound); }
        public boolean m_188499_() { return random.nextBoolean(); }
        public float m_188501_() { return random.nextFloat(); }
        public double m_188500_() { return random.nextDouble(); }
    }
}
