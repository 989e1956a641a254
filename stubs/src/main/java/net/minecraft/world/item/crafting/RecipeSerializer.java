// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.RecipeSerializer: plain, only the shaped serializer.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<ShapedRecipe> f_44076_ = register("crafting_shaped", new ShapedRecipe.Serializer());

    T m_6729_(ResourceLocation id, JsonObject json);
    T m_8005_(ResourceLocation id, FriendlyByteBuf buf);
    void m_6178_(FriendlyByteBuf buf, T recipe);

    static <S extends RecipeSerializer<T>, T extends Recipe<?>> S register(String id, S serializer) {
        BuiltInRegistries.RECIPE_SERIALIZER.register(new ResourceLocation(id), serializer);
        return serializer;
    }
}
