// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.EntityAttributeCreationEvent: plain; the loader stores the map in DefaultAttributes.
package net.minecraftforge.event.entity;

import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class EntityAttributeCreationEvent extends Event implements IModBusEvent {
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> map;
    public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) { this.map = map; }
    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
        // Only a duplicate within this event's map throws, whereas Forge also rejects a type that
        // already has vanilla default attributes.
        if (this.map.putIfAbsent(entity, map) != null) throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
    }
}
