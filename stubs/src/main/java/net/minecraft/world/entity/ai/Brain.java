// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.Brain: plain memory map (no behaviours run; expiry is not counted).
package net.minecraft.world.entity.ai;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Object> memories = new ConcurrentHashMap<>();

    public void m_21936_(MemoryModuleType<?> type) { memories.remove(type); }
    /**
     * Here the ttl is ignored and memories never expire, unlike Minecraft.
     */
    public <U> void m_21882_(MemoryModuleType<U> type, @Nullable U value, long ttl) {
        if (value == null) memories.remove(type); else memories.put(type, value);
    }
    @SuppressWarnings("unchecked")
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
}
