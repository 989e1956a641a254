// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.EntityGetter: plain type only; Level holds the behaviour.
package net.minecraft.world.level;

public interface EntityGetter {}
