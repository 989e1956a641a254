// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.RecipeManager: plain, holds the recipes the host adds.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new ConcurrentHashMap<>();

    public void addRecipe(Recipe<?> recipe) { recipes.put(recipe.m_6423_(), recipe); }
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> r : recipes.values())
            if (r.m_6671_() == type && ((T) r).m_5818_(container, level)) return Optional.of((T) r);
        return Optional.empty();
    }
    // Reads a recipe JSON through the serializer its "type" names (as the game's data loading does).
    public static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        // A missing "type" ends in a NullPointerException here; vanilla reports a
        // JsonSyntaxException.
        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
        if (!BuiltInRegistries.RECIPE_SERIALIZER.containsKey(type)) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return BuiltInRegistries.RECIPE_SERIALIZER.m_7745_(type).m_6729_(id, json);
    }
}
