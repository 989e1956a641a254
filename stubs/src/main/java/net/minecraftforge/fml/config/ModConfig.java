// Stand-in for Forge 1.20.1 net.minecraftforge.fml.config.ModConfig: plain, only what legendarymod uses.
package net.minecraftforge.fml.config;

import java.util.Locale;

public class ModConfig {
    private final Type type;
    private final IConfigSpec<?> spec;
    private final String modId, fileName;

    /**
     * Takes a mod id, where Forge takes a ModContainer.
     */
    public ModConfig(Type type, IConfigSpec<?> spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
        this.fileName = modId + "-" + type.extension() + ".toml";
    }
    public IConfigSpec<?> getSpec() { return spec; }
    public String getFileName() { return fileName; }

    public enum Type {
        COMMON, CLIENT, SERVER;
        public String extension() { return name().toLowerCase(Locale.ROOT); }
    }
}
