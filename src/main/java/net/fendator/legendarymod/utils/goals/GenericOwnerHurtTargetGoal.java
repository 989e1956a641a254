package net.fendator.legendarymod.utils.goals;

import net.fendator.legendarymod.utils.OwnerGetter;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Targets whatever the owner last hurt, unless it is an ally (the owner's other summons are).
 */
public class GenericOwnerHurtTargetGoal extends GenericOwnerHurtByTargetGoal {
    public GenericOwnerHurtTargetGoal(Mob mob, OwnerGetter owner) {
        super(mob, owner);
    }

    /**
     * Both hooks are overridden together, so the stamp compared in m_8036_ matches the entity
     * returned here.
     */
    @Override
    protected LivingEntity other(LivingEntity summoner) {
        return summoner.m_21214_();
    }

    @Override
    protected int timestamp(LivingEntity summoner) {
        return summoner.m_21215_();
    }
}
