// Stand-in for Minecraft 1.20.1 net.minecraft.stats.Stats: plain, only what legendarymod uses.
package net.minecraft.stats;
import net.minecraft.world.item.Item;
public class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>();
}
