// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.living.LivingChangeTargetEvent: plain, only what legendarymod uses.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingChangeTargetEvent extends LivingEvent {
    private final LivingEntity originalTarget;
    private LivingEntity newTarget;

    public LivingChangeTargetEvent(LivingEntity entity, LivingEntity originalTarget) {
        super(entity);
        this.originalTarget = originalTarget;
        this.newTarget = originalTarget;
    }
    /**
     * This always returns the original target, because this stub has no setNewTarget, which Forge
     * provides.
     */
    public LivingEntity getNewTarget() { return newTarget; }
}
