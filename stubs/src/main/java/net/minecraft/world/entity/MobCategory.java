// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.MobCategory: plain, only what legendarymod uses.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
