// Stand-in for Forge 1.20.1 net.minecraftforge.event.server.ServerStartingEvent: plain, only what legendarymod uses.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
    private final MinecraftServer server;
    /**
     * No getServer, unlike Forge.
     */
    public ServerStartingEvent(MinecraftServer server) { this.server = server; }
}
