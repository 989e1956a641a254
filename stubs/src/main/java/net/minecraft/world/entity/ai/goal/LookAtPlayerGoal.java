// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.LookAtPlayerGoal: plain; no AI runs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAt, float distance) {}
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAt, float distance, float probability) {}
    /**
     * Always false here; Minecraft's starts near a matching entity.
     */
    public boolean m_8036_() { return false; }
}
