// Stand-in for Minecraft 1.20.1 net.minecraft.tags.BlockTags: plain, only what legendarymod uses.
package net.minecraft.tags;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
public class BlockTags {
    public static final TagKey<Block> f_13041_ = TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("flowers"));
    public static final TagKey<Block> f_278394_ = TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("replaceable"));
}
