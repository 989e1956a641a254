// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.AttributeInstance: base value and modifiers (ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new ConcurrentHashMap<>();
    private double base;

    public AttributeInstance(Attribute attribute, double base) { this.attribute = attribute; this.base = base; }

    public void m_22100_(double v) { base = v; }
    public double m_22115_() { return base; }

    // base + additions, then + base-sum * each MULTIPLY_BASE, then * (1 + each MULTIPLY_TOTAL)
    public double m_22135_() {
        double v = base;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) v += m.m_22218_();
        double r = v;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) r += v * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) r *= 1 + m.m_22218_();
        return attribute.sanitizeValue(r);
    }

    public Collection<AttributeModifier> getModifiers() { return modifiers.values(); }
    /**
     * A modifier whose id is already present replaces it here; Minecraft throws
     * IllegalArgumentException instead.
     */
    public void addTransientModifier(AttributeModifier m) { modifiers.put(m.m_22209_(), m); }
    public void addPermanentModifier(AttributeModifier m) { modifiers.put(m.m_22209_(), m); }
    public void removeModifier(UUID id) { modifiers.remove(id); }
}
