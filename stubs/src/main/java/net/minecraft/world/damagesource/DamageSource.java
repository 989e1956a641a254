// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageSource: plain, only what legendarymod uses.
package net.minecraft.world.damagesource;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable private final Entity directEntity, causingEntity;
    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }
    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
        this(type, entity, entity);
    }
    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }
    @Nullable public Entity m_7640_() { return directEntity; }
    @Nullable public Entity m_7639_() { return causingEntity; }
    public String m_19385_() { return type.get().msgId(); }
    @Override public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
