// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.RecipeType: plain, only the crafting type.
package net.minecraft.world.item.crafting;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> f_44107_ = register("crafting");

    static <T extends Recipe<?>> RecipeType<T> register(String id) {
        RecipeType<T> type = new RecipeType<T>() { public String toString() { return id; } };
        BuiltInRegistries.RECIPE_TYPE.register(new ResourceLocation(id), type);
        return type;
    }
}
