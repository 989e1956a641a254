/*
 * Raises a block's age on timed ticks and removes the block once it is old enough. m_6807_ asks
 * for the first tick 20 ticks after placement. Each m_213897_ call then asks for the next tick
 * before raising AGE by one, so the chain keeps going until the block breaks. The age lives in the
 * block state and starts at 0 from the constructor.
 */
package net.fendator.legendarymod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class VanishingStoneBlock extends Block {

    public VanishingStoneBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // AGE has to be registered here, or the default state set in the constructor cannot carry
        // it.
        builder.m_61104_(AGE);

    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        level.m_186460_(pos, this, 20);
    }

    // Ages once per second and breaks itself once the age has passed 10
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The next tick is requested first, so it is queued even on the tick that removes the
        // block.
        level.m_186460_(pos, this, 20);
        int age = state.m_61143_(AGE);
        level.m_7731_(pos, getStateWithAge(age + 1), 3);
        // The test uses the age read before the increment, so a block placed at age 0 is removed
        // on its 11th tick, about 220 ticks after placement.
        if (age >= 10) {
            level.m_46961_(pos, false);
        } else {
            super.m_213897_(state, level, pos, random);
        }
    }
    private BlockState getStateWithAge(int age) {
        return this.m_49966_().m_61124_(AGE, age);
    }
    public static final IntegerProperty AGE = BlockStateProperties.f_61410_;
}
