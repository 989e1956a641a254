// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.BlockState: plain, only what legendarymod and the host use.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { super(block, values); }

    protected BlockState with(Map<Property<?>, Comparable<?>> values) { return new BlockState(owner, values); }
    public Block m_60734_() { return owner; }
    public float m_60800_(BlockGetter level, BlockPos pos) { return ((BlockBehaviour) owner).properties.destroyTime; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(owner); }
    public boolean m_60713_(Block block) { return owner == block; }
    /**
     * Only the air block counts here, while the game also counts cave air and void air.
     */
    public boolean m_60795_() { return owner == Blocks.f_50016_; }
}
