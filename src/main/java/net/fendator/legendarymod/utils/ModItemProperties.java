package net.fendator.legendarymod.utils;

import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.item.pillager_update.PillagerCrossbow;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

/**
 * The model properties vanilla gives only its own bow, crossbow and shield. An entity's use item
 * is empty when it uses nothing, so comparing it with the stack tells whether this stack is in use.
 */
public class ModItemProperties {
    /**
     * Client side only, since ItemProperties is a client renderer class.
     */
    public static void addCustomItemProperties() {
        // The difference is divided by 20. A difference of 10 gives 0.5, and 20 gives 1.0.
        ItemProperties.register(ModItems.ENDER_BOW.get(), new ResourceLocation("pull"), (stack, level, entity, seed) ->
                entity == null || entity.m_21211_() != stack ? 0 : (stack.m_41779_() - entity.m_21212_()) / 20.0F);
        ItemProperties.register(ModItems.ENDER_BOW.get(), new ResourceLocation("pulling"), (stack, level, entity, seed) ->
                entity != null && entity.m_21211_() == stack ? 1 : 0);

        // The crossbow's own charge time, not vanilla's: PillagerCrossbow hides CrossbowItem's helpers.
        ItemProperties.register(ModItems.PILLAGER_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, entity, seed) ->
                entity == null || PillagerCrossbow.m_40932_(stack) ? 0 : (stack.m_41779_() - entity.m_21212_()) / (float) PillagerCrossbow.m_40939_(stack));
        ItemProperties.register(ModItems.PILLAGER_CROSSBOW.get(), new ResourceLocation("pulling"), (stack, level, entity, seed) ->
                entity != null && entity.m_21211_() == stack && !PillagerCrossbow.m_40932_(stack) ? 1 : 0);
        // The firework override below requires the charged state too, so an uncharged crossbow
        // never shows it.
        ItemProperties.register(ModItems.PILLAGER_CROSSBOW.get(), new ResourceLocation("charged"), (stack, level, entity, seed) ->
                entity != null && PillagerCrossbow.m_40932_(stack) ? 1 : 0);
        ItemProperties.register(ModItems.PILLAGER_CROSSBOW.get(), new ResourceLocation("firework"), (stack, level, entity, seed) ->
                entity != null && PillagerCrossbow.m_40932_(stack) && PillagerCrossbow.m_40871_(stack, Items.f_42688_) ? 1 : 0);

        ItemProperties.register(ModItems.NETHER_SHIELD.get(), new ResourceLocation("blocking"), (stack, level, entity, seed) ->
                entity != null && entity.m_21211_() == stack ? 1 : 0);
    }
}
