package net.fendator.legendarymod.utils.goals;

import java.util.EnumSet;

import net.fendator.legendarymod.utils.OwnerGetter;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Keeps a summon near its owner: it runs from beyond startDistance until within stopDistance,
 * walking the summon to its owner at the given speed, and past teleportDistance the summon jumps
 * to the owner's feet, where there is surely room. canFly is unused.
 */
public class GenericFollowOwnerGoal extends Goal {
    private final PathfinderMob mob;
    private final OwnerGetter owner;
    private final double speed;
    /**
     * Distances are in blocks and compared squared. A startDistance of 10 means more than 100
     * squared blocks away.
     */
    private final float startDistance;
    private final float stopDistance;
    private final float teleportDistance;

    public GenericFollowOwnerGoal(PathfinderMob mob, OwnerGetter owner, double speed, float startDistance, float stopDistance, boolean canFly, float teleportDistance) {
        this.mob = mob;
        this.owner = owner;
        this.speed = speed;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.teleportDistance = teleportDistance;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity summoner = owner.get();
        return summoner != null && !summoner.m_5833_() && mob.m_20280_(summoner) > startDistance * startDistance;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity summoner = owner.get();
        // Keeps running until the summon is within stopDistance, so stopDistance should sit below
        // startDistance for the summon to actually close in.
        return summoner != null && !summoner.m_5833_() && mob.m_20280_(summoner) > stopDistance * stopDistance;
    }

    @Override
    public void m_8041_() {
        // Clears the path, so the summon stops walking once the goal ends.
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // summoner is not null here, because the goal keeps running only while m_8045_ sees one.
        LivingEntity summoner = owner.get();
        // A teleportDistance of 12 means jumping once the squared distance reaches 144. The jump
        // is checked before any walking.
        if (mob.m_20280_(summoner) >= teleportDistance * teleportDistance) {
            mob.m_6021_(summoner.m_20185_(), summoner.m_20186_(), summoner.m_20189_());
        } else {
            mob.m_21573_().m_5624_(summoner, speed);
        }
    }
}
