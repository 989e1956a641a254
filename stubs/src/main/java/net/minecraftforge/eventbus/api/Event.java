// Stand-in for Forge 1.20.1 net.minecraftforge.eventbus.api.Event: plain, only what legendarymod uses.
package net.minecraftforge.eventbus.api;

public class Event {
    private volatile boolean canceled;
    public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        canceled = cancel;
    }
}
