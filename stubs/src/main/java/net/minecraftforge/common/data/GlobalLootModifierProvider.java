// Stand-in for Forge 1.20.1 net.minecraftforge.common.data.GlobalLootModifierProvider: plain; stores entries, nothing runs it.
package net.minecraftforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider {
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    /**
     * Ignores output and modid, which Forge uses to place its JSON files.
     */
    public GlobalLootModifierProvider(PackOutput output, String modid) {}

    protected abstract void start();

    protected <T extends IGlobalLootModifier> void add(String modifier, T instance) { toSerialize.put(modifier, instance); }
}
