// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.WrappedGoal: a goal with its priority and running state.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/**
 * Identity equality here; Minecraft's wrappers of the same goal are equal.
 */
public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

    public int getPriority() { return priority; }
    public boolean isRunning() { return running; }
    public boolean m_8036_() { return goal.m_8036_(); }
    public boolean m_8045_() { return goal.m_8045_(); }
    public boolean m_6767_() { return goal.m_6767_(); }
    public void m_8056_() { if (!running) { running = true; goal.m_8056_(); } }
    public void m_8041_() { if (running) { running = false; goal.m_8041_(); } }
    public void m_8037_() { goal.m_8037_(); }
    public void m_7021_(EnumSet<Flag> f) { goal.m_7021_(f); }
    public EnumSet<Flag> m_7684_() { return goal.m_7684_(); }
}
