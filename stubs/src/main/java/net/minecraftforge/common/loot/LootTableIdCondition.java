// Stand-in for Forge 1.20.1 net.minecraftforge.common.loot.LootTableIdCondition: plain, only what legendarymod uses.
package net.minecraftforge.common.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableIdCondition implements LootItemCondition {
    private final ResourceLocation targetLootTableId;

    private LootTableIdCondition(ResourceLocation targetLootTableId) { this.targetLootTableId = targetLootTableId; }

    @Override public boolean test(LootContext context) { return targetLootTableId.equals(context.getQueriedLootTableId()); }

    public static class Builder implements LootItemCondition.Builder {
        private final ResourceLocation targetLootTableId;
        public Builder(ResourceLocation targetLootTableId) { this.targetLootTableId = targetLootTableId; }
        @Override public LootItemCondition m_6409_() { return new LootTableIdCondition(targetLootTableId); }
    }
}
