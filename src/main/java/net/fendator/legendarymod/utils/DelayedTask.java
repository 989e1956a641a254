package net.fendator.legendarymod.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tasks are keyed by the Runnable itself, so scheduling the same instance again replaces its
 * earlier due tick instead of queuing a second run. A running task may schedule others: the maps
 * allow changes while they are walked.
 */
public class DelayedTask {
    private static final Map<Runnable, Integer> SERVER_TASKS = new ConcurrentHashMap<>();
    private static final Map<Runnable, Integer> CLIENT_TASKS = new ConcurrentHashMap<>();
    private static int serverTickCounter = 0;
    private static int clientTickCounter = 0;

    public static void serverTick() {
        serverTickCounter++;
        // A task is removed once it runs, so each scheduling fires at most once; zero or negative
        // delays fire on the next tick.
        SERVER_TASKS.entrySet().removeIf(entry -> {
            if (serverTickCounter >= entry.getValue()) {
                entry.getKey().run();
                return true;
            }
            return false;
        });
    }

    public static void clientTick() {
        clientTickCounter++;
        CLIENT_TASKS.entrySet().removeIf(entry -> {
            if (clientTickCounter >= entry.getValue()) {
                entry.getKey().run();
                return true;
            }
            return false;
        });
    }

    public static void runAfterTicks(Runnable task, int ticks, boolean onServer) {
        if (onServer) {
            SERVER_TASKS.put(task, serverTickCounter + ticks);
        } else {
            CLIENT_TASKS.put(task, clientTickCounter + ticks);
        }
    }

    public static void runAfterSeconds(Runnable task, float seconds, boolean onServer) {
        // Assumes 20 ticks per second and truncates, so 0.07 seconds gives 1 tick and 0.04 gives
        // 0.
        int tickDelay = (int) (seconds * 20.0F);
        runAfterTicks(task, tickDelay, onServer);
    }
}
