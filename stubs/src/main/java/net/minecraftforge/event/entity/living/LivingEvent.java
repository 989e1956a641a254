// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.living.LivingEvent: plain, only what legendarymod uses.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
    public LivingEvent(LivingEntity entity) { super(entity); }
    @Override public LivingEntity getEntity() { return (LivingEntity) super.getEntity(); }
}
