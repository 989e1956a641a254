// Stand-in for Forge 1.20.1 net.minecraftforge.client.event.InputEvent: plain, only what legendarymod uses.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {
        private final int key, action;
        /**
         * Drops scanCode and modifiers, which Forge keeps with getters.
         */
        public Key(int key, int scanCode, int action, int modifiers) { this.key = key; this.action = action; }
        public int getAction() { return action; }
    }

    @Cancelable
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final int button;
        private final KeyMapping keyMapping;
        private final InteractionHand hand;
        private boolean swingHand = true;

        /**
         * These are stored with no getters, unlike Forge's getButton, getKeyMapping and getHand.
         */
        public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) {
            this.button = button; this.keyMapping = keyMapping; this.hand = hand;
        }
        public void setSwingHand(boolean swing) { swingHand = swing; }
        public boolean shouldSwingHand() { return swingHand; }
    }
}
