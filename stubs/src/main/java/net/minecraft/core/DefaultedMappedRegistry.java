// Stand-in for Minecraft 1.20.1 net.minecraft.core.DefaultedMappedRegistry: plain, only what legendarymod uses.
package net.minecraft.core;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
// Unknown ids give the default entry, unknown values the default id.
public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceLocation defaultKey;
    public DefaultedMappedRegistry(String defaultId, ResourceKey<? extends Registry<T>> key) {
        super(key);
        this.defaultKey = new ResourceLocation(defaultId);
    }
    @Override public T m_7745_(ResourceLocation id) {
        T value = super.m_7745_(id);
        return value != null ? value : super.m_7745_(defaultKey);
    }
    @Override public ResourceLocation m_7981_(T value) {
        ResourceLocation id = super.m_7981_(value);
        return id != null ? id : defaultKey;
    }
}
