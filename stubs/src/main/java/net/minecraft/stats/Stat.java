// Stand-in for Minecraft 1.20.1 net.minecraft.stats.Stat: plain, only what legendarymod uses.
package net.minecraft.stats;
public record Stat<T>(StatType<T> type, T value) {
}
