/*
 * Chooses a target for a mob from its owner's state: m_8036_ fetches the summoner through the
 * OwnerGetter, refuses when there is none or its timestamp equals the stored one, and accepts a
 * living entity the mob is not allied to; m_8056_ targets that entity and stores the timestamp, so
 * each event is acted on once. Subclasses swap the other and timestamp hooks.
 */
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
    private LivingEntity other;
    /**
     * Begins at 0, so a summoner timestamp of 0 never triggers the goal.
     */
    private int timestamp;

    public GenericOwnerHurtByTargetGoal(Mob mob, OwnerGetter owner) {
        super(mob, false);
        this.owner = owner;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    protected LivingEntity other(LivingEntity summoner) {
        return summoner.m_21188_();
    }

    protected int timestamp(LivingEntity summoner) {
        return summoner.m_21213_();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity summoner = owner.get();
        if (summoner == null || timestamp(summoner) == timestamp) {
            return false;
        }
        other = other(summoner);
        return other != null && other.m_6084_() && !f_26135_.m_7307_(other);
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(other);
        timestamp = timestamp(owner.get());
    }
}
