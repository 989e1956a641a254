// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.DropExperienceBlock: plain (no experience drops).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class DropExperienceBlock extends Block {
    public DropExperienceBlock(BlockBehaviour.Properties properties) { super(properties); }
}
