// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.MeleeAttackGoal: plain; walks its mob to its target and hits it within reach, at most once per 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private int cooldown;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() { LivingEntity target = mob.m_5448_(); return target != null && target.m_6084_(); }
    public void m_8041_() { mob.m_21573_().m_26573_(); }
    // Reach: two blocks between the feet.
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        mob.m_21573_().m_5624_(target, speed);
        if (cooldown > 0) cooldown--;
        // No arm swing here; the game swings the main hand before the hit.
        if (cooldown == 0 && mob.m_20280_(target) <= 4) { mob.m_7327_(target); cooldown = 20; }
    }
}
