/*
 * Acts as the capability provider attached to a player: getCapability hands out the single
 * PlayerAbility kept in this provider, and serializeNBT and deserializeNBT save and restore that
 * same instance through its saveNBTData and loadNBTData methods.
 */
package net.fendator.legendarymod.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

/**
 * Gives each player one PlayerAbility, saved with the player.
 */
public class PlayerAbilityProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * Forge resolves this from the token's type; getCapability compares requests against it.
     */
    public static final Capability<PlayerAbility> PLAYER_ABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    private final PlayerAbility ability = new PlayerAbility();
    private final LazyOptional<PlayerAbility> optional = LazyOptional.of(() -> ability);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Returns the lazy wrapper only when cap is PLAYER_ABILITY; any other capability gets an
        // empty optional, whatever the side.
        return PLAYER_ABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        ability.saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        ability.loadNBTData(nbt);
    }
}
