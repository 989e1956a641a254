// Stand-in for Forge 1.20.1 net.minecraftforge.registries.RegisterEvent: plain, one per registry on the mod bus.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    private final ResourceKey<? extends Registry<?>> registryKey;
    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }
    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }

    // plain: the backing registry of this event's key (null when Forge keeps none for it)
    @SuppressWarnings("unchecked")
    public <T> Registry<T> getRegistry() {
        for (Registry<?> r : ForgeRegistries.all()) if (r.key().equals(registryKey)) return (Registry<T>) r;
        return null;
    }
}
