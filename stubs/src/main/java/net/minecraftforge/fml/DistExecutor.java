// Stand-in for Forge 1.20.1 net.minecraftforge.fml.DistExecutor: plain; this host is the CLIENT dist.
package net.minecraftforge.fml;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {
    public static <T> T unsafeCallWhenOn(Dist dist, Supplier<Callable<T>> toRun) {
        if (dist != Dist.CLIENT) return null;
        try {
            return toRun.get().call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) { if (dist == Dist.CLIENT) toRun.get().run(); }
    public static void safeRunWhenOn(Dist dist, Supplier<SafeRunnable> toRun) { if (dist == Dist.CLIENT) toRun.get().run(); }
    public interface SafeRunnable extends Runnable, Serializable {}
}
