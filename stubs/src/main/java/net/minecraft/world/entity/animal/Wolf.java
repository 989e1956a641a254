// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.animal.Wolf: plain.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_30425_() {
        return Mob.createMobAttributes().add(Attributes.f_22279_, 0.3).add(Attributes.f_22276_, 8).add(Attributes.f_22281_, 2);
    }
}
