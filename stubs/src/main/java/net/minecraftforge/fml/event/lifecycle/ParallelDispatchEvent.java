// Stand-in for Forge 1.20.1 net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent: plain.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/**
 * Empty, unlike Forge: no enqueueWork.
 */
public abstract class ParallelDispatchEvent extends Event implements IModBusEvent {
}
