// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.RandomStrollGoal: plain; no AI runs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    public RandomStrollGoal(PathfinderMob mob, double speed) {}
    /**
     * Never starts here; in the game idle mobs wander at random.
     */
    public boolean m_8036_() { return false; }
}
