// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.HitResult: plain, only what legendarymod uses.
package net.minecraft.world.phys;
import net.minecraft.world.entity.Entity;
public abstract class HitResult {
    protected final Vec3 location;
    protected HitResult(Vec3 location) {
        this.location = location;
    }
    // Squared distance from the entity's position to the hit, as in the game.
    public double m_82448_(Entity entity) {
        return location.m_82557_(entity.m_20182_());
    }
    public abstract HitResult.Type m_6662_();
    public Vec3 m_82450_() {
        return location;
    }
    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
