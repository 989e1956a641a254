// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.FloatGoal: plain; no AI runs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}
    /**
     * Never starts here; in the game it starts when the mob is in water.
     */
    public boolean m_8036_() { return false; }
}
