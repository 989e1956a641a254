/*
 * Defines the Legendary tier used by the mod's weapons and registers it with Forge's
 * TierSortingRegistry as legendarymod:legendary.
 */
package net.fendator.legendarymod.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.TierSortingRegistry;

public class ModToolTiers {
    /**
     * Sorted after Tiers.NETHERITE with no tier listed above it, so it ranks higher than
     * netherite; registration runs once, when this class initialises.
     */
    public static final Tier Legendary = TierSortingRegistry.registerTier(
            new ForgeTier(4, -1, 9.0f, 4.0f, 15,
                    Tags.Blocks.NEEDS_NETHERITE_TOOL, () -> Ingredient.m_43929_(Items.f_41852_)),
            new ResourceLocation("legendarymod", "legendary"),
            List.of(Tiers.NETHERITE), List.of());
}
