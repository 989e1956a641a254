/*
 * Reuses DataSyncPacket's two ints and wire format, so encoding and decoding are inherited; only
 * handle differs, writing to the cooldown1 slots instead of cooldown.
 */
package net.fendator.legendarymod.network.custom;

import java.util.function.Supplier;

import net.fendator.legendarymod.capability.ClientPlayerAbility;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: one cooldown1 slot's value, sent every tick. Same form as DataSyncPacket.
 */
public class DataSyncPacket1 extends DataSyncPacket {
    public DataSyncPacket1(int value, int id) {
        super(value, id);
    }

    public DataSyncPacket1(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    public void handle(Supplier<NetworkEvent.Context> context) {
        // Updates both the HUD's static copy and the local player's capability, as the parent does
        // for its slots; it reads Minecraft's local player, so it runs on the client only.
        ClientPlayerAbility.setCooldown1(id, value);
        Minecraft.m_91087_().f_91074_.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> ability.setCooldown1(id, value));
    }
}
