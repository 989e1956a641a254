// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Tier: plain, only what the stand-in's items read.
package net.minecraft.world.item;

public interface Tier {
    int getUses();
    float getAttackDamageBonus();
}
