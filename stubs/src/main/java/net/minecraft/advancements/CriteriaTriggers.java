// Stand-in for Minecraft 1.20.1 net.minecraft.advancements.CriteriaTriggers: plain, only what legendarymod uses.
package net.minecraft.advancements;
import net.minecraft.advancements.critereon.ShotCrossbowTrigger;
public class CriteriaTriggers {
    public static final ShotCrossbowTrigger f_10555_ = new ShotCrossbowTrigger();
}
