// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.BlockStateProperties: plain, only what legendarymod uses.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final IntegerProperty f_61410_ = IntegerProperty.m_61631_("age", 0, 15);
}
