package net.fendator.legendarymod.recipe.custom;

import com.google.gson.JsonObject;

import net.fendator.legendarymod.capability.ModWorldData;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

/**
 * A shaped crafting recipe that stops matching once its result has been crafted in this world,
 * while the world's craft limit is on. Its JSON and network forms are the vanilla shaped ones.
 */
public class LockedShapedRecipe extends ShapedRecipe {
    /**
     * Copies the fields of the vanilla recipe it was parsed into. Parsing stays vanilla's, and
     * only matching differs.
     */
    private LockedShapedRecipe(ShapedRecipe recipe) {
        super(recipe.m_6423_(), recipe.m_6076_(), recipe.m_245232_(), recipe.m_44220_(), recipe.m_44221_(), recipe.m_7527_(), recipe.m_8043_(RegistryAccess.f_243945_));
    }

    /**
     * On a client without the integrated server ModWorldData falls back to an empty instance, so
     * only the server's answer counts.
     */
    @Override
    public boolean m_5818_(CraftingContainer pContainer, Level pLevel) {
        ModWorldData data = ModWorldData.get(pLevel);
        // Both conditions must hold. With the limit off, an already crafted result still matches.
        // The check keys on the result item, so every locked recipe with that result stops
        // matching together.
        if (data.getItemcraftlimit() && data.hasCrafted(this.m_8043_(pLevel.m_9598_()).m_41720_())) {
            return false;
        }
        return super.m_5818_(pContainer, pLevel);
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    /**
     * Reads and writes through the vanilla shaped serializer.
     */
    public static class Serializer implements RecipeSerializer<LockedShapedRecipe> {
        /**
         * One shared instance, the one m_7707_ returns.
         */
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public LockedShapedRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pJson) {
            return new LockedShapedRecipe(RecipeSerializer.f_44076_.m_6729_(pRecipeId, pJson));
        }

        @Override
        public LockedShapedRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            return new LockedShapedRecipe(RecipeSerializer.f_44076_.m_8005_(pRecipeId, pBuffer));
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, LockedShapedRecipe pRecipe) {
            // Writing it as a shaped recipe is enough, because this class adds no fields to
            // ShapedRecipe.
            RecipeSerializer.f_44076_.m_6178_(pBuffer, pRecipe);
        }
    }
}
