// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.Targeting: plain.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

public interface Targeting {
    @Nullable LivingEntity m_5448_();
}
