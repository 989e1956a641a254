// Stand-in for Forge 1.20.1 net.minecraftforge.eventbus.EventBus: plain in-process event bus (STANDIN §2).
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    // untypedOwner: class name of a Consumer whose event type is unknown (lambda / method reference), else null
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, Consumer<Event> call, String untypedOwner) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    @Override public synchronized void register(Object target) {
        if (!registered.add(target)) return;
        boolean statics = target instanceof Class;
        Set<String> seen = new HashSet<>();
        for (Class<?> c = statics ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
                if (s == null || m.isBridge() || Modifier.isStatic(m.getModifiers()) != statics || !seen.add(m.getName() + Arrays.toString(m.getParameterTypes()))) continue;
                Class<?>[] ps = m.getParameterTypes();
                if (ps.length != 1 || !Event.class.isAssignableFrom(ps[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event argument");
                Type generic = null;
                if (GenericEvent.class.isAssignableFrom(ps[0]) && m.getGenericParameterTypes()[0] instanceof ParameterizedType p
                        && !(p.getActualTypeArguments()[0] instanceof WildcardType)) generic = p.getActualTypeArguments()[0];
                m.setAccessible(true);
                Object receiver = statics ? null : target;
                add(new Listener(s.priority(), s.receiveCanceled(), ps[0], generic, e -> invoke(m, receiver, e), null));
            }
    }

    private static void invoke(Method m, Object receiver, Event e) {
        try {
            m.invoke(receiver, e);
        } catch (InvocationTargetException x) {
            if (x.getCause() instanceof RuntimeException r) throw r;
            if (x.getCause() instanceof Error r) throw r;
            throw new RuntimeException(x.getCause());
        } catch (IllegalAccessException x) {
            throw new RuntimeException(x);
        }
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Consumer<T> consumer) {
        // The consumer is registered for every event type, and post drops events it does not
        // accept by catching its ClassCastException, whereas Forge works out the lambda's event
        // type when the listener is added.
        add(new Listener(EventPriority.NORMAL, false, Event.class, null, (Consumer<Event>) consumer, consumer.getClass().getName()));
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCanceled, eventType, null, (Consumer<Event>) consumer, null));
    }

    private synchronized void add(Listener l) {
        int i = listeners.size();
        while (i > 0 && listeners.get(i - 1).priority().ordinal() > l.priority().ordinal()) i--;
        listeners.add(i, l);
    }

    @Override public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.type().isInstance(event) || event.isCanceled() && !l.receiveCanceled()) continue;
            if (l.generic() != null && !(event instanceof GenericEvent<?> g && l.generic().equals(g.getGenericType()))) continue;
            if (l.untypedOwner() == null) { l.call().accept(event); continue; }
            try {
                deliver(l.call(), event);
            } catch (ClassCastException x) {
                // The consumer's own cast of the argument failed: the event is not of its type. Lambda frames are
                // hidden from stack traces, so the top frame is then either the lambda class or deliver() itself.
                StackTraceElement[] st = x.getStackTrace();
                if (st.length == 0 || !(st[0].getClassName().equals(l.untypedOwner())
                        || st[0].getClassName().equals(EventBus.class.getName()) && st[0].getMethodName().equals("deliver"))) throw x;
            }
        }
        return event.isCanceled();
    }

    private static void deliver(Consumer<Event> c, Event e) { c.accept(e); }
}
