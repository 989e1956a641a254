// Stand-in for Forge 1.20.1 net.minecraftforge.client.settings.IKeyConflictContext: plain, only what legendarymod uses.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
    boolean isActive();
}
