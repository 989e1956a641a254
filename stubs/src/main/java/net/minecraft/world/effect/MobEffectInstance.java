// Stand-in for Minecraft 1.20.1 net.minecraft.world.effect.MobEffectInstance: plain, only what legendarymod uses.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier;
    private boolean ambient, visible, showIcon;

    public MobEffectInstance(MobEffect effect) { this(effect, 0, 0); }
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
    }
    public MobEffectInstance(MobEffectInstance o) { this(o.effect, o.duration, o.amplifier, o.ambient, o.visible, o.showIcon); }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean isVisible() { return visible; }
    public boolean showIcon() { return showIcon; }

    // Takes a stronger amplifier, or a longer duration at the same amplifier; true when something changed.
    public boolean update(MobEffectInstance o) {
        // A weaker but longer effect is dropped here, while the game keeps it hidden and restores
        // it once the stronger one ends.
        if (o.amplifier > amplifier || o.amplifier == amplifier && o.duration > duration) {
            amplifier = o.amplifier; duration = o.duration; ambient = o.ambient; visible = o.visible; showIcon = o.showIcon;
            return true;
        }
        return false;
    }

    // One tick: the effect's tick when due, then the countdown; false once it has run out. -1 is infinite.
    public boolean tick(LivingEntity entity) {
        if (duration > 0 || duration == -1) {
            if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
            if (duration > 0) duration--;
        }
        return duration != 0;
    }
}
