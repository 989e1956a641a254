// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.GoalSelector: holds goals; a plain tick runs them by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new CopyOnWriteArraySet<>();

    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> m_148105_() { return availableGoals; }

    // Goals that can no longer go on stop; then by priority a goal starts if it can and no running goal holds one of
    // its flags (no pre-emption); running goals tick.
    public void tick() {
        List<WrappedGoal> goals = new ArrayList<>(availableGoals);
        goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
        EnumSet<Goal.Flag> busy = EnumSet.noneOf(Goal.Flag.class);
        for (WrappedGoal g : goals) if (g.isRunning() && !g.m_8045_()) g.m_8041_(); else if (g.isRunning()) busy.addAll(g.m_7684_());
        for (WrappedGoal g : goals)
            if (!g.isRunning() && Collections.disjoint(busy, g.m_7684_()) && g.m_8036_()) { g.m_8056_(); busy.addAll(g.m_7684_()); }
        for (WrappedGoal g : goals) if (g.isRunning()) g.m_8037_();
    }
}
