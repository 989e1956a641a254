// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.SculkBlock: plain (no sculk spreading).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkBlock extends DropExperienceBlock {
    public SculkBlock(BlockBehaviour.Properties properties) { super(properties); }
}
