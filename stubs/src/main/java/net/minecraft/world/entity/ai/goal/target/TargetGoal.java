// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.target.TargetGoal: plain base of target goals.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;

    public TargetGoal(Mob mob, boolean mustSee) { this.f_26135_ = mob; }

    protected double m_7623_() { AttributeInstance i = f_26135_.m_21051_(Attributes.FOLLOW_RANGE); return i == null ? 16 : i.m_22135_(); }
    /**
     * Only liveness is checked here; Minecraft also drops allied, distant or long-unseen targets.
     */
    public boolean m_8045_() { LivingEntity t = f_26135_.m_5448_(); return t != null && t.m_6084_(); }
    public void m_8041_() { f_26135_.m_6710_(null); }
}
