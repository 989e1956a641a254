/*
 * m_8036_ starts the goal only when the mob's last-hurt timestamp differs from the one remembered.
 * Each hit therefore triggers the goal once, and m_8056_ then targets the attacker and stores that
 * timestamp.
 */
package net.fendator.legendarymod.utils.goals;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

/**
 * Strikes back at whoever last hurt this mob, unless it is an ally or matches toIgnoreDamage (the
 * summoner). With alertOthers, idle mobs of the same kind nearby join in.
 */
public class GenericHurtByTargetGoal extends TargetGoal {
    private final Predicate<LivingEntity> toIgnoreDamage;
    /**
     * Off unless setAlertOthers is called; it returns this so it can be chained where the goal is
     * added.
     */
    private boolean alertOthers;
    /**
     * Begins at 0.
     */
    private int timestamp;

    public GenericHurtByTargetGoal(PathfinderMob mob, Predicate<LivingEntity> toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public GenericHurtByTargetGoal setAlertOthers() {
        this.alertOthers = true;
        return this;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = f_26135_.m_21188_();
        return attacker != null && f_26135_.m_21213_() != timestamp && attacker.m_6084_()
                && !toIgnoreDamage.test(attacker) && !f_26135_.m_7307_(attacker);
    }

    @Override
    public void m_8056_() {
        LivingEntity attacker = f_26135_.m_21188_();
        f_26135_.m_6710_(attacker);
        timestamp = f_26135_.m_21213_();
        if (alertOthers) {
            double distance = m_7623_();
            // The search box spreads by follow distance sideways and 10 up and down. It matches
            // only the exact same class, with no target and not allied to the attacker, and skips
            // toIgnoreDamage.
            f_26135_.m_9236_().m_6443_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(distance, 10, distance),
                    mob -> mob != f_26135_ && mob.m_5448_() == null && !mob.m_7307_(attacker)
            ).forEach(mob -> mob.m_6710_(attacker));
        }
    }
}
