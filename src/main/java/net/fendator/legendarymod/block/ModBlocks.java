/*
 * Registers the mod's blocks through a deferred register in the legendarymod namespace; each block
 * supplier runs only once the register is attached to the mod event bus and registry events fire.
 */
package net.fendator.legendarymod.block;

import net.fendator.legendarymod.block.custom.VanishingStoneBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "legendarymod");

    // The Enchanted Tome's mason pillars: stone that breaks itself about 11 seconds after placing.
    public static final RegistryObject<Block> STONE = BLOCKS.register("vanishing_stone",
            () -> new VanishingStoneBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)));

    /**
     * Must be called with the mod event bus; until then STONE holds no block.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
