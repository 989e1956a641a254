// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.GoalSelector: holds goals (no AI runs).
package net.minecraft.world.entity.ai.goal;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new CopyOnWriteArraySet<>();

    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> m_148105_() { return availableGoals; }
}
