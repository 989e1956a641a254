// Stand-in for Minecraft 1.20.1 net.minecraft.client.multiplayer.ClientLevel: plain, the client's world (isClientSide true).
package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    // This client's copies of the server's entities by UUID (IntegratedServer keeps them in step); they do not tick here.
    public final Map<UUID, Entity> copies = new ConcurrentHashMap<>();

    public ClientLevel() { super(true); }
    @Override public void tick() {
        advanceTime();
        for (Entity e : getAllEntities()) if (!e.m_213877_() && copies.get(e.m_20148_()) != e) { e.f_19797_++; e.m_8119_(); }
    }
}
