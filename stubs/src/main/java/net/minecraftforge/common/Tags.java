// Stand-in for Forge 1.20.1 net.minecraftforge.common.Tags: plain, only what legendarymod uses.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Tags {
    public static class Blocks {
        public static final TagKey<Block> NEEDS_NETHERITE_TOOL = TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("forge", "needs_netherite_tool"));
    }
}
