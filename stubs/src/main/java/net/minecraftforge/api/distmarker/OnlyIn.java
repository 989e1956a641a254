// Stand-in for Forge 1.20.1 net.minecraftforge.api.distmarker.OnlyIn: plain marker (this host is the client dist).
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
