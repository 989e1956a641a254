// Stand-in for Minecraft 1.20.1 net.minecraft.core.MappedRegistry: plain, only what legendarymod uses.
package net.minecraft.core;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }
    /**
     * Unlike the game, this stub never freezes and does not reject a value already registered
     * under another id; the later id then wins in m_7981_.
     */
    @Override public synchronized T register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.m_135782_());
        byId.put(id, new Holder.Reference<>(value));
        byValue.put(value, id);
        return value;
    }
    @Override public T m_7745_(ResourceLocation id) {
        Holder.Reference<T> holder = id == null ? null : byId.get(id);
        return holder == null ? null : holder.get();
    }
    @Override public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }
    @Override public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable(byId.get(key.m_135782_()));
    }
    @Override public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key + ": " + key));
    }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override public ResourceKey<? extends Registry<T>> key() { return key; }
    @Override public Iterator<T> iterator() {
        return byId.values().stream().map(Holder::get).iterator();
    }
}
