// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.TamableAnimal: plain; an owner UUID and a tame flag.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    @Nullable private UUID ownerUUID;
    private boolean tame;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    @Nullable public UUID m_21805_() { return ownerUUID; }
    public void m_21816_(@Nullable UUID id) { ownerUUID = id; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    /**
     * Any living entity with the UUID counts here, while Minecraft looks the owner up among
     * players only.
     */
    @Nullable public LivingEntity m_269323_() {
        if (ownerUUID != null) for (Entity e : m_9236_().getAllEntities()) if (e instanceof LivingEntity l && ownerUUID.equals(e.m_20148_())) return l;
        return null;
    }

    public boolean m_7307_(Entity e) {
        LivingEntity owner = tame ? m_269323_() : null;
        if (owner != null && (e == owner || owner.m_7307_(e))) return true;
        return super.m_7307_(e);
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        tag.m_128379_("Tame", tame);
    }
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner");
        tame = tag.m_128471_("Tame");
    }
}
