// Stand-in for Minecraft 1.20.1 net.minecraft.client.player.AbstractClientPlayer: plain, only what legendarymod uses.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel level, String name) { super(level, name); }
}
