// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.DimensionDataStorage: plain; SavedData by name, loaded from and saved to one CompoundTag.
package net.minecraft.world.level.storage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new LinkedHashMap<>();
    private final CompoundTag saved;

    public DimensionDataStorage() { this(new CompoundTag()); }
    public DimensionDataStorage(CompoundTag saved) { this.saved = saved; }

    @SuppressWarnings("unchecked")
    public synchronized <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        T data = (T) cache.get(name);
        if (data == null) {
            data = saved.m_128441_(name) ? load.apply(saved.m_128469_(name)) : create.get();
            cache.put(name, data);
        }
        return data;
    }
    // Every cached data under its name, on top of what was loaded and not asked for.
    public synchronized CompoundTag save() {
        // Writes every cached entry; Minecraft writes only data marked dirty.
        for (Map.Entry<String, SavedData> e : cache.entrySet()) saved.m_128365_(e.getKey(), e.getValue().m_7176_(new CompoundTag()));
        return saved;
    }
}
