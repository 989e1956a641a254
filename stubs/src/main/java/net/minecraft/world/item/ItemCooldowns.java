// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ItemCooldowns: plain, per-item cooldowns counted by tick().
package net.minecraft.world.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new ConcurrentHashMap<>(); // item -> {start tick, end tick}
    private int tickCount;

    public boolean m_41519_(Item item) { return m_41521_(item, 0) > 0; }
    public float m_41521_(Item item, float partialTick) {
        int[] c = cooldowns.get(item);
        return c == null ? 0 : Math.max(0, Math.min(1, (c[1] - tickCount - partialTick) / (float) (c[1] - c[0])));
    }
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, new int[]{tickCount, tickCount + ticks}); }
    public void tick() { tickCount++; cooldowns.values().removeIf(c -> c[1] <= tickCount); }
}
