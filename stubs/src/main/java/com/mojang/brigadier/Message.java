// Stand-in for Brigadier com.mojang.brigadier.Message: plain, only what legendarymod uses.
package com.mojang.brigadier;
public interface Message {
    String getString();
}
