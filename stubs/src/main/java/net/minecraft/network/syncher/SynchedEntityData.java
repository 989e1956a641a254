// Stand-in for Minecraft 1.20.1 net.minecraft.network.syncher.SynchedEntityData: plain, only what legendarymod uses.
package net.minecraft.network.syncher;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.Entity;
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();
    private final Map<Integer, Object> values = new ConcurrentHashMap<>();
    /**
     * The entity is ignored, while the game keeps it to notify it when a value changes.
     */
    public SynchedEntityData(Entity entity) {
    }
    // Ids count up per class, continuing after the ids its superclasses defined.
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass())
            if (LAST_IDS.containsKey(c)) {
                id = LAST_IDS.get(c) + 1;
                break;
            }
        // Unlike the game, no upper limit of 254 is checked on the id.
        LAST_IDS.put(clazz, id);
        return new EntityDataAccessor<>(id, serializer);
    }
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (values.putIfAbsent(accessor.id(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
    }
    @SuppressWarnings("unchecked") public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        Object value = values.get(accessor.id());
        if (value == null) throw new IllegalStateException("Entity data " + accessor.id() + " was never defined");
        return (T) value;
    }
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        if (values.replace(accessor.id(), value) == null) throw new IllegalStateException("Entity data " + accessor.id() + " was never defined");
    }
}
