// Stand-in for Forge 1.20.1 net.minecraftforge.client.event.RenderArmEvent: plain, only what legendarymod uses.
package net.minecraftforge.client.event;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class RenderArmEvent extends Event {
    private final AbstractClientPlayer player;
    public RenderArmEvent(AbstractClientPlayer player) { this.player = player; }
    public AbstractClientPlayer getPlayer() { return player; }
}
