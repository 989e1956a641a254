/*
 * Queues two sound events under the "legendarymod" namespace in a Forge deferred register, and
 * keeps a handle to each that resolves after the register is attached to the mod event bus.
 */
package net.fendator.legendarymod.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "legendarymod");

    public static void register(IEventBus eventBus){
        SOUND_EVENTS.register(eventBus);
    }

    /**
     * Static initializers run in order, so SOUND_EVENTS must stay declared above these fields or
     * it would still be null here.
     */
    public static RegistryObject<SoundEvent> PILLAR_CAST = registerSoundEvent("pillar_cast");
    public static RegistryObject<SoundEvent> PILLAR_PLACE = registerSoundEvent("pillar_place");

    /**
     * Builds the ID "legendarymod:<name>" and delays creating the SoundEvent until the registry
     * fires.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name){
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("legendarymod", name)));
    }
}
