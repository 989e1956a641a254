// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.monster.Monster: plain.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Monster extends PathfinderMob implements Enemy {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); f_21364_ = 5; }

    public static AttributeSupplier.Builder createMonsterAttributes() { return createMobAttributes().add(Attributes.f_22281_); }

    public boolean m_6935_(Player player) { return true; }
    protected boolean m_8028_() { return true; }
}
