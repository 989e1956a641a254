// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.MobType: plain constants.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType UNDEFINED = new MobType(), UNDEAD = new MobType(), ARTHROPOD = new MobType(), ILLAGER = new MobType(), WATER = new MobType();
}
