// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.Blocks: plain, the vanilla blocks legendarymod names, with vanilla ids and destroy times.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = reg("air", 0), f_50069_ = reg("stone", 1.5F), GRASS_BLOCK = reg("grass_block", 0.6F),
            DIRT = reg("dirt", 0.5F), BEDROCK = reg("bedrock", -1), f_49990_ = reg("water", 100), f_49991_ = reg("lava", 100),
            f_50033_ = reg("cobweb", 4), f_50322_ = reg("anvil", 5), f_50699_ = reg("crimson_nylium", 0.4F), OBSIDIAN = reg("obsidian", 50),
            POPPY = reg("poppy", 0), DANDELION = reg("dandelion", 0),
            f_220855_ = reg("sculk", 0.2F);

    static {
        BlockTags.f_278394_.add(f_50016_);
        BlockTags.f_278394_.add(f_49990_);
        BlockTags.f_278394_.add(f_49991_);
        BlockTags.f_13041_.add(POPPY);
        BlockTags.f_13041_.add(DANDELION);
    }

    /**
     * Explosion resistance is set equal to destroy time, so obsidian gets 50 and bedrock 0, where
     * the game gives 1200 and 3600000.
     */
    private static Block reg(String id, float destroyTime) { return reg(id, new Block(BlockBehaviour.Properties.m_284310_().m_60978_(destroyTime))); }
    private static Block reg(String id, Block block) { return BuiltInRegistries.BLOCK.register(new ResourceLocation(id), block); }
}
