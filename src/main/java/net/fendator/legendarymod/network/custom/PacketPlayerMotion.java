package net.fendator.legendarymod.network.custom;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the player's new velocity. A player moves itself, so a push made on the server
 * only takes effect once its client is told.
 */
public class PacketPlayerMotion {
    private final double x;
    private final double y;
    private final double z;

    public PacketPlayerMotion(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public PacketPlayerMotion(FriendlyByteBuf buf) {
        this(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    /**
     * Three doubles, 24 bytes, read back in the same x, y, z order.
     */
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // Replaces the client's velocity rather than adding to it. Runs on the client's main
        // thread.
        Minecraft.m_91087_().f_91074_.m_20334_(x, y, z);
    }
}
