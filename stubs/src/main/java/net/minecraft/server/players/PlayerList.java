// Stand-in for Minecraft 1.20.1 net.minecraft.server.players.PlayerList: plain; players join, leave (saved as NBT) and respawn in the overworld.
package net.minecraft.server.players;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final Map<UUID, CompoundTag> saved = new HashMap<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> m_11314_() { return server.m_129783_().m_6907_(); }

    // Joins at the world spawn; a player seen before gets its saved data (capabilities included) back.
    public ServerPlayer placeNewPlayer(String name) {
        ServerPlayer player = new ServerPlayer(server.m_129783_(), name);
        player.m_6034_(0.5, 0, 0.5);
        CompoundTag data = saved.get(player.m_20148_());
        if (data != null) player.load(data);
        server.m_129783_().m_7967_(player);
        return player;
    }

    public void remove(ServerPlayer player) {
        saved.put(player.m_20148_(), player.saveWithoutId(new CompoundTag()));
        player.m_142687_(net.minecraft.world.entity.Entity.RemovalReason.UNLOADED_WITH_PLAYER);
    }

    // A new player object replaces the old one; Forge's Clone event lets mods copy their data over.
    public ServerPlayer m_11236_(ServerPlayer old, boolean keepAllPlayerData) {
        ServerPlayer player = new ServerPlayer(server.m_129783_(), old.m_7755_().getString());
        // This stub always respawns at (0.5, 0, 0.5) in the overworld, while the game uses the
        // player's respawn point or the world spawn.
        player.m_6034_(0.5, 0, 0.5);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepAllPlayerData));
        if (!old.m_213877_()) old.m_142687_(net.minecraft.world.entity.Entity.RemovalReason.DISCARDED);
        server.m_129783_().m_7967_(player);
        return player;
    }
}
