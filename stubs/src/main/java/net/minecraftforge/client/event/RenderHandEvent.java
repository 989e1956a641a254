// Stand-in for Forge 1.20.1 net.minecraftforge.client.event.RenderHandEvent: plain, only what legendarymod uses.
package net.minecraftforge.client.event;

import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class RenderHandEvent extends Event {
    private final InteractionHand hand;
    public RenderHandEvent(InteractionHand hand) { this.hand = hand; }
}
