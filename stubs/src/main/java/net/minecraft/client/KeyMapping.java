// Stand-in for Minecraft 1.20.1 (Forge) net.minecraft.client.KeyMapping: plain, only what legendarymod uses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private final String name, category;
    private final InputConstants.Key key;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, int keyCode, String category) {
        this(name, KeyConflictContext.UNIVERSAL, InputConstants.Type.KEYSYM, keyCode, category);
    }
    /**
     * Ignores the conflict context and registers nothing, unlike the game, which keeps the context
     * and adds the mapping to its global map.
     */
    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.name = name; this.key = type.m_84895_(keyCode); this.category = category;
    }

    public InputConstants.Key getKey() { return key; }
    public boolean m_90857_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
    public void click() { clickCount++; }
    public void m_7249_(boolean down) { this.down = down; }
    public boolean m_90859_() { return down; }
}
