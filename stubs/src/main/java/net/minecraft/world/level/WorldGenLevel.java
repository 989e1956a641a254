// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.WorldGenLevel: plain type only; Level holds the behaviour.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {}
