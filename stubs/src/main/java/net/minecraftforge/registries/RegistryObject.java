// Stand-in for Forge 1.20.1 net.minecraftforge.registries.RegistryObject: plain, bound by its DeferredRegister.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/**
 * No equals or hashCode by id, unlike Forge, so instances compare by identity.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private volatile T value;

    RegistryObject(ResourceLocation id) { this.id = id; }
    @SuppressWarnings("unchecked")
    void bind(Object value) { this.value = (T) value; }

    @Override public T get() {
        T v = value;
        if (v == null) throw new NullPointerException("Registry Object not present: " + id);
        return v;
    }
    public ResourceLocation getId() { return id; }
    public boolean isPresent() { return value != null; }
}
