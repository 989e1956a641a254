// Stand-in for Forge 1.20.1 net.minecraftforge.common.capabilities.CapabilityManager: plain, one Capability per type name.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CapabilityManager {
    private static final Map<String, Capability<?>> CAPS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> type) { return (Capability<T>) get(type.getType()); }
    static Capability<?> get(String name) { return CAPS.computeIfAbsent(name, Capability::new); }
}
