// Stand-in for Forge 1.20.1 net.minecraftforge.fml.event.lifecycle.InterModProcessEvent: plain (never posted; no IMC here).
package net.minecraftforge.fml.event.lifecycle;

import java.util.stream.Stream;
import net.minecraftforge.fml.InterModComms;

public class InterModProcessEvent extends ParallelDispatchEvent {
    /**
     * Always an empty stream here, unlike Forge, which streams this mod's queued IMC messages.
     */
    public Stream<InterModComms.IMCMessage> getIMCStream() { return Stream.empty(); }
}
