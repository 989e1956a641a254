// Stand-in for Forge 1.20.1 net.minecraftforge.client.event.RenderPlayerEvent: plain, only what legendarymod uses.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class RenderPlayerEvent extends PlayerEvent {
    private final PlayerRenderer renderer;

    /**
     * Only player and renderer; Forge also passes pose stack, buffers, light, partial tick.
     */
    protected RenderPlayerEvent(Player player, PlayerRenderer renderer) { super(player); this.renderer = renderer; }
    public PlayerRenderer getRenderer() { return renderer; }

    @Cancelable
    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player, PlayerRenderer renderer) { super(player, renderer); }
    }
}
