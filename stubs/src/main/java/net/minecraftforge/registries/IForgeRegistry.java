// Stand-in for Forge 1.20.1 net.minecraftforge.registries.IForgeRegistry: plain view over a vanilla Registry.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    /**
     * vanilla() has no counterpart in Forge's interface, and every default here delegates to it.
     */
    Registry<V> vanilla();

    @SuppressWarnings("unchecked")
    default ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) vanilla().key(); }
    default V getValue(ResourceLocation id) { return vanilla().m_7745_(id); }
    default ResourceLocation getKey(V value) { return vanilla().m_7981_(value); }
    default Codec<V> getCodec() { return json -> getValue(new ResourceLocation(json.getAsString())); }
    default boolean containsKey(ResourceLocation id) { return vanilla().containsKey(id); }
    default Collection<V> getValues() {
        List<V> out = new ArrayList<>();
        vanilla().forEach(out::add);
        return out;
    }
    @Override default Iterator<V> iterator() { return vanilla().iterator(); }
}
