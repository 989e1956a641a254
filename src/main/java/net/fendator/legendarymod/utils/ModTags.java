/*
 * Defines the item tag key "legendarymod:legendary_weapons", which other code can use to check
 * whether an item belongs to the tag.
 */
package net.fendator.legendarymod.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public interface ModTags {
    TagKey<Item> LEGENDARY_WEAPONS = createItem("legendary_weapons");

    /**
     * Puts the given name in the mod namespace and binds it to the item registry.
     */
    private static TagKey<Item> createItem(String pName)
    {
        return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("legendarymod", pName));
    }
}
