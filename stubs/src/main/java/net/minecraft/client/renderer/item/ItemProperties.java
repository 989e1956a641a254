// Stand-in for Minecraft 1.20.1 (Forge) net.minecraft.client.renderer.item.ItemProperties: plain, only what legendarymod uses.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();

    // Forge makes this public under its plain name (the vanilla private SRG m_174570_ takes a ClampedItemPropertyFunction).
    public static void register(Item item, ResourceLocation name, ItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, function);
    }
    @Nullable public static ItemPropertyFunction getProperty(Item item, ResourceLocation name) {
        // No generic properties here; Minecraft checks those, like lefthanded, first.
        return PROPERTIES.getOrDefault(item, Map.of()).get(name);
    }
}
