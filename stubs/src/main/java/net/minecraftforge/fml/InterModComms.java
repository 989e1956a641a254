// Stand-in for Forge 1.20.1 net.minecraftforge.fml.InterModComms: plain, only what legendarymod uses (no messages are ever sent).
package net.minecraftforge.fml;

import java.util.function.Supplier;

public class InterModComms {
    public record IMCMessage(String senderModId, String modId, String method, Supplier<?> messageSupplier) {}
}
