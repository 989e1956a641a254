// Stand-in for Forge 1.20.1 net.minecraftforge.network.NetworkEvent: plain; only the handler Context (in-process delivery).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }
        public ServerPlayer getSender() { return sender; }
    }
}
