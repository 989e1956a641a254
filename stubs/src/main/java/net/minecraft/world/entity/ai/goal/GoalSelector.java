// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.GoalSelector: holds goals; a plain tick runs them by priority, a higher one taking over from a lower.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new CopyOnWriteArraySet<>();

    /**
     * Adding the same goal twice keeps both here; the game's set holds it once.
     */
    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> m_148105_() { return availableGoals; }

    // Goals that can no longer go on stop; then by priority a goal starts if it can, stopping the running goals of a
    // lower priority (a greater number) that hold one of its flags, unless such a goal is of an equal or higher
    // priority or not interruptable; running goals tick.
    public void tick() {
        List<WrappedGoal> goals = new ArrayList<>(availableGoals);
        goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
        for (WrappedGoal g : goals) if (g.isRunning() && !g.m_8045_()) g.m_8041_();
        for (WrappedGoal g : goals) {
            if (g.isRunning()) continue;
            List<WrappedGoal> rivals = goals.stream().filter(r -> r.isRunning() && !Collections.disjoint(r.m_7684_(), g.m_7684_())).toList();
            if (rivals.stream().allMatch(r -> r.getPriority() > g.getPriority() && r.m_6767_()) && g.m_8036_()) {
                rivals.forEach(WrappedGoal::m_8041_);
                g.m_8056_();
            }
        }
        for (WrappedGoal g : goals) if (g.isRunning()) g.m_8037_();
    }
}
