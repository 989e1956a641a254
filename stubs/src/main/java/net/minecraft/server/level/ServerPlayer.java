// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerPlayer: plain, the server side of a player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    public boolean m_7500_() { return creative; }
}
