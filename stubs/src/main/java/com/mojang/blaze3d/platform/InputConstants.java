// Stand-in for Mojang's Blaze3D com.mojang.blaze3d.platform.InputConstants: plain, only what legendarymod uses.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.network.chat.Component;

public class InputConstants {
    private static final Set<Integer> PRESSED = ConcurrentHashMap.newKeySet();

    // The window handle is ignored: there is one window, whose pressed keys and mouse buttons the host sets.
    public static boolean m_84830_(long window, int key) { return PRESSED.contains(key); }
    public static void setKeyDown(int key, boolean down) { if (down) PRESSED.add(key); else PRESSED.remove(key); }

    public enum Type {
        KEYSYM, MOUSE;
        private final Map<Integer, Key> keys = new HashMap<>();
        public synchronized Key m_84895_(int value) { return keys.computeIfAbsent(value, v -> new Key(this, v)); }
    }

    public static final class Key {
        private final Type type;
        private final int value;
        private Key(Type type, int value) { this.type = type; this.value = value; }
        public int m_84873_() { return value; }
        /**
         * Literal English names here; the game's key gives its keyboard layout's name or a
         * translated one.
         */
        public Component m_84875_() { return Component.m_237113_(name()); }
        private String name() {
            if (type == Type.MOUSE) return switch (value) { case 0 -> "Left Button"; case 1 -> "Right Button"; case 2 -> "Middle Button"; default -> "Button " + (value + 1); };
            if (value >= 33 && value <= 96) return String.valueOf((char) value);
            return switch (value) {
                case 32 -> "Space"; case 256 -> "Escape"; case 257 -> "Enter"; case 258 -> "Tab";
                case 340 -> "Left Shift"; case 341 -> "Left Control"; case 342 -> "Left Alt";
                case 344 -> "Right Shift"; case 345 -> "Right Control"; case 346 -> "Right Alt";
                default -> "Key " + value;
            };
        }
    }
}
