// Stand-in for Forge 1.20.1 net.minecraftforge.api.distmarker.Dist: plain, only what legendarymod uses.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
