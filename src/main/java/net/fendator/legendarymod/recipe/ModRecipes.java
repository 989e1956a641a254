/*
 * Registers the mod's one custom recipe serializer in Forge's deferred recipe-serializer registry
 * under the "legendarymod" namespace, so recipe JSON can name it.
 */
package net.fendator.legendarymod.recipe;

import net.fendator.legendarymod.recipe.custom.LockedShapedRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "legendarymod");

    /**
     * The supplier returns the shared serializer instance, which becomes the entry
     * "legendarymod:locked_recipe" once the registry fires.
     */
    public static final RegistryObject<RecipeSerializer<LockedShapedRecipe>> LOCKED_RECIPE =
            SERIALIZERS.register("locked_recipe", () -> LockedShapedRecipe.Serializer.INSTANCE);

    /**
     * Call this with the mod event bus during mod setup; before that, LOCKED_RECIPE has no value.
     */
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
    }
}
