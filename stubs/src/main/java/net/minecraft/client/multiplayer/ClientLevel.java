// Stand-in for Minecraft 1.20.1 net.minecraft.client.multiplayer.ClientLevel: plain, the client's world (isClientSide true).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }
}
