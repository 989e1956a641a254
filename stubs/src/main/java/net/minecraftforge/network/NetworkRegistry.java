// Stand-in for Forge 1.20.1 net.minecraftforge.network.NetworkRegistry: plain; channels deliver in-process, versions are not checked.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // The version suppliers and predicates are ignored here, while Forge checks them when a
        // connection is made.
        return new SimpleChannel(name);
    }
}
