// Stand-in for Minecraft 1.20.1 net.minecraft.commands.CommandBuildContext: plain, only what legendarymod uses.
package net.minecraft.commands;
public interface CommandBuildContext {
}
