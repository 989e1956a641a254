// Stand-in for Forge 1.20.1 net.minecraftforge.fml.LogicalSide: plain, only what legendarymod uses.
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }
