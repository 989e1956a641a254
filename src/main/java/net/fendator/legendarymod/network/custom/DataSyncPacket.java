package net.fendator.legendarymod.network.custom;

import java.util.function.Supplier;

import net.fendator.legendarymod.capability.ClientPlayerAbility;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: one cooldown slot's value, sent every tick.
 */
public class DataSyncPacket {
    /**
     * The sender decides which slot id refers to.
     */
    protected final int value;
    protected final int id;

    public DataSyncPacket(int value, int id) {
        this.value = value;
        this.id = id;
    }

    public DataSyncPacket(FriendlyByteBuf buf) {
        // Wire order is value then id, as toBytes writes them, and this matches the constructor's
        // argument order.
        this(buf.readInt(), buf.readInt());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(value);
        buf.writeInt(id);
    }

    /**
     * Runs on the client's main thread, as registered with consumerMainThread.
     */
    public void handle(Supplier<NetworkEvent.Context> context) {
        // The HUD reads ClientPlayerAbility; the items' key checks read the local player's
        // capability, so both get the value.
        ClientPlayerAbility.setCooldown(id, value);
        Minecraft.m_91087_().f_91074_.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> ability.setCooldown(id, value));
    }
}
