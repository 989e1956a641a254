// Stand-in for Minecraft 1.20.1 net.minecraft.core.Registry: plain, only what legendarymod uses.
package net.minecraft.core;
import java.util.Optional;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
public interface Registry<T> extends Iterable<T> {
    @Nullable T m_7745_(@Nullable ResourceLocation id);
    @Nullable ResourceLocation m_7981_(T value);
    Holder.Reference<T> m_246971_(ResourceKey<T> key);
    /**
     * In the game, register is static and takes the registry first.
     */
    T register(ResourceLocation id, T value);
    boolean containsKey(ResourceLocation id);
    Set<ResourceLocation> keySet();
    ResourceKey<? extends Registry<T>> key();
    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);
}
