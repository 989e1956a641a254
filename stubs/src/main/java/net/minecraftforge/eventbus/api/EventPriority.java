// Stand-in for Forge 1.20.1 net.minecraftforge.eventbus.api.EventPriority: plain, only what legendarymod uses.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
