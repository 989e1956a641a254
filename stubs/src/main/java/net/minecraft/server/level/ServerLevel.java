// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerLevel: plain; players, saved data and scheduled block ticks. Particles do nothing.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final List<ScheduledTick> ticks = new CopyOnWriteArrayList<>();

    public ServerLevel(MinecraftServer server) { this(server, new DimensionDataStorage()); }
    public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage) { super(false); this.server = server; this.dataStorage = dataStorage; }

    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof ServerPlayer p) players.add(p);
        return players;
    }
    @Nullable public Entity m_8791_(UUID id) {
        for (Entity e : getAllEntities()) if (e.m_20148_().equals(id)) return e;
        return null;
    }
    /**
     * Spawns no particles and returns 0, unlike Minecraft, which sends them to the players in
     * range and returns how many received them.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
    /**
     * Sends nothing and returns false; in Minecraft it returns whether the packet went to that
     * player.
     */
    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T particle, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return false; }

    // One pending tick per position and block, as in the game.
    public void m_186460_(BlockPos pos, Block block, int delay) {
        for (ScheduledTick t : ticks) if (t.pos.equals(pos) && t.block == block) return;
        ticks.add(new ScheduledTick(pos, block, getGameTime() + delay));
    }
    public void tick() {
        super.tick();
        tickScheduledBlocks();
    }
    // Runs the block ticks that are due (the block must still be there).
    public void tickScheduledBlocks() {
        for (ScheduledTick t : ticks) {
            if (t.time > getGameTime()) continue;
            ticks.remove(t);
            BlockState state = m_8055_(t.pos);
            if (state.m_60713_(t.block)) t.block.m_213897_(state, this, t.pos, f_46441_);
        }
    }
    private record ScheduledTick(BlockPos pos, Block block, long time) {}
}
