// Stand-in for Forge 1.20.1 net.minecraftforge.common.loot.LootModifierManager: plain; the global loot modifiers data/forge/loot_modifiers/global_loot_modifiers.json lists, read through the codec their "type" names.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    private final List<IGlobalLootModifier> mods = new ArrayList<>();

    // data: the loot_modifiers folders' JSON files by id (forge:global_loot_modifiers is the list).
    public void load(Map<ResourceLocation, JsonObject> data) {
        JsonObject list = data.get(new ResourceLocation("forge", "global_loot_modifiers"));
        if (list != null) for (JsonElement e : list.getAsJsonArray("entries")) {
            JsonObject json = data.get(new ResourceLocation(e.getAsString()));
            mods.add(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.m_7745_(new ResourceLocation(json.get("type").getAsString())).decode(json));
        }
    }
    public List<IGlobalLootModifier> getAllLootMods() { return mods; }
}
