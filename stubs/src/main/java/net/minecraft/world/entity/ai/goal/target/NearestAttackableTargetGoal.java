// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal: plain; the nearest living entity of the class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    @Nullable private T target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { super(mob, mustSee); this.targetType = targetType; }

    public boolean m_8036_() {
        double r = m_7623_();
        target = null;
        for (T e : f_26135_.m_9236_().m_6443_(targetType, f_26135_.m_20191_().m_82377_(r, r, r), e -> e != f_26135_ && e.m_6084_()))
            if (target == null || f_26135_.m_20280_(e) < f_26135_.m_20280_(target)) target = e;
        return target != null;
    }
    public void m_8056_() { f_26135_.m_6710_(target); }
}
