package net.fendator.legendarymod.utils.goals;

import net.fendator.legendarymod.utils.OwnerGetter;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Keeps a summon near its owner, plainly: it runs from beyond startDistance until within
 * stopDistance, and past teleportDistance the summon jumps to the owner's feet, where there is
 * surely room. It does not walk (speed and canFly are unused) and claims no movement flags, so the
 * summon's other goals keep moving it meanwhile.
 */
public class GenericFollowOwnerGoal extends Goal {
    private final PathfinderMob mob;
    private final OwnerGetter owner;
    private final float startDistance;
    private final float stopDistance;
    private final float teleportDistance;

    public GenericFollowOwnerGoal(PathfinderMob mob, OwnerGetter owner, double speed, float startDistance, float stopDistance, boolean canFly, float teleportDistance) {
        this.mob = mob;
        this.owner = owner;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.teleportDistance = teleportDistance;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity summoner = owner.get();
        return summoner != null && !summoner.m_5833_() && mob.m_20280_(summoner) > startDistance * startDistance;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity summoner = owner.get();
        return summoner != null && !summoner.m_5833_() && mob.m_20280_(summoner) > stopDistance * stopDistance;
    }

    @Override
    public void m_8037_() {
        LivingEntity summoner = owner.get();
        if (mob.m_20280_(summoner) >= teleportDistance * teleportDistance) {
            mob.m_6021_(summoner.m_20185_(), summoner.m_20186_(), summoner.m_20189_());
        }
    }
}
