// Stand-in for Forge 1.20.1 net.minecraftforge.network.NetworkDirection: plain, only what legendarymod uses.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }
