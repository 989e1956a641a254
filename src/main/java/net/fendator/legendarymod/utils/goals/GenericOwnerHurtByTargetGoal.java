package net.fendator.legendarymod.utils.goals;

import java.util.EnumSet;

import net.fendator.legendarymod.utils.OwnerGetter;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

/**
 * Targets whoever last hurt the owner, unless it is an ally (the owner's other summons are).
 */
public class GenericOwnerHurtByTargetGoal extends TargetGoal {
    private final OwnerGetter owner;
    private LivingEntity attacker;
    private int timestamp;

    public GenericOwnerHurtByTargetGoal(Mob mob, OwnerGetter owner) {
        super(mob, false);
        this.owner = owner;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity summoner = owner.get();
        if (summoner == null || summoner.m_21213_() == timestamp) {
            return false;
        }
        attacker = summoner.m_21188_();
        return attacker != null && attacker.m_6084_() && !f_26135_.m_7307_(attacker);
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(attacker);
        timestamp = owner.get().m_21213_();
    }
}
