// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.CreativeModeTabs: plain, the vanilla content tabs by key.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    private static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = new LinkedHashMap<>();
    /**
     * Only the content tabs have keys here. Vanilla also has hotbar, search and survival-inventory
     * tabs.
     */
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks"), COLORED_BLOCKS = key("colored_blocks"),
            NATURAL_BLOCKS = key("natural_blocks"), FUNCTIONAL_BLOCKS = key("functional_blocks"), REDSTONE_BLOCKS = key("redstone_blocks"),
            TOOLS_AND_UTILITIES = key("tools_and_utilities"), f_256797_ = key("combat"), FOOD_AND_DRINKS = key("food_and_drinks"),
            f_256968_ = key("ingredients"), SPAWN_EGGS = key("spawn_eggs"), OP_BLOCKS = key("op_blocks");

    private static ResourceKey<CreativeModeTab> key(String id) {
        ResourceLocation rl = new ResourceLocation(id);
        ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.CREATIVE_MODE_TAB, rl);
        TABS.put(key, BuiltInRegistries.CREATIVE_MODE_TAB.register(rl, new CreativeModeTab()));
        return key;
    }
    public static List<ResourceKey<CreativeModeTab>> allTabKeys() { return List.copyOf(TABS.keySet()); }
    public static CreativeModeTab tab(ResourceKey<CreativeModeTab> key) { return TABS.get(key); }
}
