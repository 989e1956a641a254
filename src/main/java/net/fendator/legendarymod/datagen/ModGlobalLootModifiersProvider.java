/*
 * Generates the mod's global loot modifier data under the legendarymod namespace. start() declares
 * a single AddItemModifier that adds ModItems.WARDEN_HEART to loot whose table id matches
 * entities/warden.
 */
package net.fendator.legendarymod.datagen;

import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.loot.AddItemModifier;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class ModGlobalLootModifiersProvider extends GlobalLootModifierProvider {
    public ModGlobalLootModifiersProvider(PackOutput output) {
        super(output, "legendarymod");
    }

    @Override
    protected void start() {
        // The ResourceLocation has no namespace, so it resolves to the minecraft namespace. The
        // condition array holds only this entry, so the table id is the only test.
        add("warden_heart_from_warden", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("entities/warden")).m_6409_()
        }, ModItems.WARDEN_HEART.get()));
    }
}
