// Stand-in for Minecraft 1.20.1 net.minecraft.core.RegistryAccess: plain, only what legendarymod uses.
package net.minecraft.core;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageTypes;
public interface RegistryAccess {
    <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<E>> key);
    // The one registry access of this host: the built-in registries and the damage types.
    RegistryAccess BUILTIN = new RegistryAccess() {
        @Override @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<E>> key) {
            return Stream.<Registry<?>>of(BuiltInRegistries.f_257033_, BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE,
                            BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.PARTICLE_TYPE,
                            BuiltInRegistries.RECIPE_SERIALIZER, BuiltInRegistries.RECIPE_TYPE, BuiltInRegistries.ATTRIBUTE,
                            BuiltInRegistries.CREATIVE_MODE_TAB, DamageTypes.REGISTRY)
                    .filter(r -> r.key().equals(key)).map(r -> (Registry<E>) r).findFirst();
        }
    };
    // RegistryAccess.EMPTY in the game; nothing here reads it, so it is the same access.
    RegistryAccess f_243945_ = BUILTIN;
}
