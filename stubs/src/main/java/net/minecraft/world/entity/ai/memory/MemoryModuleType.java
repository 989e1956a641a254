// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.memory.MemoryModuleType: plain key.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.LivingEntity;

public class MemoryModuleType<U> {
    public static final MemoryModuleType<LivingEntity> f_26372_ = new MemoryModuleType<>();
}
