// Stand-in for Forge 1.20.1 net.minecraftforge.client.event.RenderHighlightEvent: plain, only what legendarymod uses.
package net.minecraftforge.client.event;

import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderHighlightEvent extends Event {
    @Cancelable
    public static class Block extends RenderHighlightEvent {
        private final BlockHitResult target;
        /**
         * No getTarget here, unlike Forge's Block event.
         */
        public Block(BlockHitResult target) { this.target = target; }
    }
}
