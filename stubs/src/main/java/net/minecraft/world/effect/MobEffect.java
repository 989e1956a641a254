// Stand-in for Minecraft 1.20.1 net.minecraft.world.effect.MobEffect: plain; attribute modifiers scaled by amplifier + 1, a few vanilla tick effects.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    /**
     * Category and colour are dropped here; Minecraft keeps both and returns them.
     */
    protected MobEffect(MobEffectCategory category, int color) {}

    public String getDescriptionId() { return "effect." + String.valueOf(BuiltInRegistries.MOB_EFFECT.m_7981_(this)).replace(':', '.'); }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), getDescriptionId(), amount, op));
        return this;
    }

    // Vanilla regeneration, poison and wither; other effects do nothing per tick.
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Wither below hurts with the magic source, where Minecraft uses its own wither source,
        // and hunger does nothing here, while Minecraft turns it into exhaustion every tick.
        if (this == MobEffects.f_19605_) { if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1); }
        else if (this == MobEffects.f_19614_) { if (entity.m_21223_() > 1) entity.m_6469_(entity.m_269291_().m_269425_(), 1); }
        else if (this == MobEffects.f_19615_) entity.m_6469_(entity.m_269291_().m_269425_(), 1);
    }

    public boolean m_6584_(int duration, int amplifier) {
        int k = this == MobEffects.f_19605_ ? 50 : this == MobEffects.f_19614_ ? 25 : this == MobEffects.f_19615_ ? 40 : 0;
        if (k == 0) return false;
        k >>= amplifier;
        return k <= 0 || duration % k == 0;
    }

    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        modifiers.forEach((a, m) -> {
            AttributeInstance i = map.m_22146_(a);
            if (i == null) return;
            i.removeModifier(m.m_22209_());
            i.addPermanentModifier(new AttributeModifier(m.m_22209_(), m.getName(), m.m_22218_() * (amplifier + 1), m.m_22217_()));
        });
    }

    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        modifiers.forEach((a, m) -> {
            AttributeInstance i = map.m_22146_(a);
            if (i != null) i.removeModifier(m.m_22209_());
        });
    }
}
