// Stand-in for Forge 1.20.1 net.minecraftforge.fml.ModLoadingContext: plain, only what legendarymod uses (one mod).
package net.minecraftforge.fml;

import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * There is one shared instance, whereas Forge keeps a per-thread context tied to the mod being
     * loaded.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public static ModLoadingContext get() { return INSTANCE; }
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        ConfigTracker.track(new ModConfig(type, spec, ModLoader.getModId()));
    }
}
