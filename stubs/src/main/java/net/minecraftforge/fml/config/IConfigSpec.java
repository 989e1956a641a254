// Stand-in for Forge 1.20.1 net.minecraftforge.fml.config.IConfigSpec: plain, only what legendarymod uses.
package net.minecraftforge.fml.config;

import java.util.Map;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    // plain: takes the file's values by dotted path ("section.key"); values missing or invalid get their defaults
    void acceptConfig(Map<String, Object> data);
}
