// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.monster.Zombie: plain.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
    public Zombie(Level level) { this(EntityType.ZOMBIE, level); }

    public static AttributeSupplier.Builder createAttributes() {
        // Minecraft also adds zombie.spawn_reinforcements, which is not defined here.
        return createMonsterAttributes().add(Attributes.FOLLOW_RANGE, 35).add(Attributes.f_22279_, 0.23).add(Attributes.f_22281_, 3).add(Attributes.f_22284_, 2);
    }

    public MobType m_6336_() { return MobType.UNDEAD; }
}
