// Stand-in for Forge 1.20.1 net.minecraftforge.client.settings.KeyConflictContext: plain, only what legendarymod uses.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    UNIVERSAL, GUI, IN_GAME;

    // In game means no screen is open; GUI means one is.
    @Override public boolean isActive() {
        return this == UNIVERSAL || (Minecraft.m_91087_().f_91080_ == null) == (this == IN_GAME);
    }
}
