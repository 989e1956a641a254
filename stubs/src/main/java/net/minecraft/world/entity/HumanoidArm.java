// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.HumanoidArm: plain.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
