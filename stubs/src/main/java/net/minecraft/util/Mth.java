// Stand-in for Minecraft 1.20.1 net.minecraft.util.Mth: plain, only what legendarymod uses.
package net.minecraft.util;
public class Mth {
    public static int m_14167_(float value) {
        return (int) Math.ceil(value);
    }
}
