// Stand-in for Minecraft 1.20.1 net.minecraft.world.effect.MobEffectCategory: plain, only what legendarymod uses.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
