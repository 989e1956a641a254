// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.LootContext (with Forge's getQueriedLootTableId): plain, the table id and the entity.
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class LootContext {
    private final ResourceLocation queriedLootTableId;
    @Nullable private final Entity entity;

    public LootContext(ResourceLocation queriedLootTableId, @Nullable Entity entity) { this.queriedLootTableId = queriedLootTableId; this.entity = entity; }

    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
    @Nullable public Entity getEntity() { return entity; }
}
