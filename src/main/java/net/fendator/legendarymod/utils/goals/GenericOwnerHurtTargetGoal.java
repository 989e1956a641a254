package net.fendator.legendarymod.utils.goals;

import java.util.EnumSet;

import net.fendator.legendarymod.utils.OwnerGetter;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

/**
 * Targets whatever the owner last hurt, unless it is an ally (the owner's other summons are).
 */
public class GenericOwnerHurtTargetGoal extends TargetGoal {
    private final OwnerGetter owner;
    private LivingEntity victim;
    private int timestamp;

    public GenericOwnerHurtTargetGoal(Mob mob, OwnerGetter owner) {
        super(mob, false);
        this.owner = owner;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity summoner = owner.get();
        if (summoner == null || summoner.m_21215_() == timestamp) {
            return false;
        }
        victim = summoner.m_21214_();
        return victim != null && victim.m_6084_() && !f_26135_.m_7307_(victim);
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(victim);
        timestamp = owner.get().m_21215_();
    }
}
