// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.LevelAccessor: plain type only; Level holds the behaviour.
package net.minecraft.world.level;

public interface LevelAccessor extends CommonLevelAccessor {}
