// Stand-in for Forge 1.20.1 net.minecraftforge.network.PacketDistributor: plain, only the targets legendarymod uses.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    /**
     * Reads the supplier at once, where Forge defers it to send time.
     */
    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this, input.get()); }

    public record PacketTarget(PacketDistributor<?> distributor, Object target) {}
}
