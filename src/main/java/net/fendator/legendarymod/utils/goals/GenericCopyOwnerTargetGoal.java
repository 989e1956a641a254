package net.fendator.legendarymod.utils.goals;

import java.util.EnumSet;

import net.fendator.legendarymod.utils.OwnerGetter;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

/**
 * When the owner is a mob, attacks what the owner attacks. A player owner has no target, so for
 * it this never runs.
 */
public class GenericCopyOwnerTargetGoal extends TargetGoal {
    private final OwnerGetter owner;

    public GenericCopyOwnerTargetGoal(PathfinderMob mob, OwnerGetter owner) {
        super(mob, false);
        this.owner = owner;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (owner.get() instanceof Mob summoner) {
            LivingEntity target = summoner.m_5448_();
            // Skips a target this mob already has, so it is not set again on every check. It never
            // turns on an ally of this mob.
            return target != null && target != f_26135_.m_5448_() && !f_26135_.m_7307_(target);
        }
        return false;
    }

    @Override
    public void m_8056_() {
        // The cast relies on m_8036_ having just found a Mob owner.
        f_26135_.m_6710_(((Mob) owner.get()).m_5448_());
    }
}
