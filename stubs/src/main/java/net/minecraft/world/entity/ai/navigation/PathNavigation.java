// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.navigation.PathNavigation: plain; no paths, the mob heads straight for an entity.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
    private final Mob mob;
    @Nullable private Entity target;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Always true here; the game returns false when no path is found.
     */
    public boolean m_5624_(Entity entity, double speed) { target = entity; this.speed = speed; return true; }
    public void m_26573_() { target = null; }

    // Each tick the mob steps along the ground straight toward the entity, its movement speed times the given speed
    // a tick, until within a block of it.
    public void tick() {
        if (target == null || target.m_213877_()) { target = null; return; }
        double dx = target.m_20185_() - mob.m_20185_(), dz = target.m_20189_() - mob.m_20189_(), d = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(mob.m_21051_(Attributes.f_22279_).m_22135_() * speed, d - 1);
        if (step <= 0) { target = null; return; }
        mob.m_6034_(mob.m_20185_() + dx / d * step, mob.m_20186_(), mob.m_20189_() + dz / d * step);
    }
}
