// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.MobSpawnType: plain.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, SPAWN_EGG, COMMAND, MOB_SUMMONED, EVENT }
