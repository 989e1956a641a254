// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.Entity: plain; position, rotation, velocity, fire, removal, capabilities, NBT.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    public float f_19789_;
    public double xOld, f_19791_, zOld;
    protected final RandomSource f_19796_ = RandomSource.m_216337_();
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    public boolean f_19812_;
    protected float eyeHeight;
    private final EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 motion = new Vec3(0, 0, 0);
    private float yRot, xRot;
    private boolean noGravity, glowing, shiftKeyDown;
    private int remainingFireTicks;
    @Nullable private RemovalReason removalReason;
    @Nullable private DamageSources damageSources;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.eyeHeight = type.getHeight() * 0.85F;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
        gatherCapabilities();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    // Base tick: burning entities take 1 fire damage a second until the fire runs out.
    public void m_8119_() {
        m_146867_();
        if (remainingFireTicks > 0) {
            // Uses the in-fire source; Minecraft's burning tick uses the separate on-fire source.
            if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().m_269387_(), 1);
            remainingFireTicks--;
        }
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public DamageSources m_269291_() {
        if (damageSources == null) damageSources = new DamageSources(level.m_9598_());
        return damageSources;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public int m_146904_() { return (int) Math.floor(y); }
    public float m_20192_() { return eyeHeight; }
    public double m_20188_() { return y + eyeHeight; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    /**
     * Ignores partialTick; Minecraft interpolates between the old and current position.
     */
    public Vec3 m_20299_(float partialTick) { return m_146892_(); }
    public AABB m_20191_() {
        double w = type.getWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }
    public void m_20343_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6034_(double x, double y, double z) { m_20343_(x, y, z); }
    public void m_146884_(Vec3 p) { m_6034_(p.f_82479_, p.f_82480_, p.f_82481_); }
    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); m_146867_(); }
    public void m_20219_(Vec3 p) { m_6027_(p.f_82479_, p.f_82480_, p.f_82481_); }
    public void m_6021_(double x, double y, double z) { m_6027_(x, y, z); }
    public void m_146867_() { xOld = x; f_19791_ = y; zOld = z; }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public double m_20280_(Entity e) { double dx = x - e.x, dy = y - e.y, dz = z - e.z; return dx * dx + dy * dy + dz * dz; }

    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 v) { motion = v; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public void m_5997_(double x, double y, double z) { motion = motion.m_82520_(x, y, z); f_19812_ = true; }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float r) { yRot = r; }
    public void m_146926_(float r) { xRot = r; }
    public Vec3 m_20252_(float partialTick) { return viewVector(xRot, yRot); }
    public Vec3 m_20154_() { return viewVector(xRot, yRot); }
    public Vec3 m_20289_(float partialTick) { return viewVector(xRot - 90, yRot); }
    protected static Vec3 viewVector(float xRot, float yRot) {
        double p = Math.toRadians(xRot), q = Math.toRadians(-yRot);
        return new Vec3(Math.sin(q) * Math.cos(p), -Math.sin(p), Math.cos(q) * Math.cos(p));
    }

    // On the ground: the plain flag, or a non-air block under the feet.
    public boolean m_20096_() { return !m_20075_().m_60795_(); }
    /**
     * The on-ground test above rests only on this block, 0.2 below the feet; Minecraft's on-ground
     * check returns a flag set by movement collision.
     */
    public BlockState m_20075_() { return level.m_8055_(new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z))); }
    public void m_20242_(boolean b) { noGravity = b; }
    public boolean isNoGravity() { return noGravity; }
    public void m_146915_(boolean b) { glowing = b; }
    public boolean hasGlowingTag() { return glowing; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean b) { shiftKeyDown = b; }
    public boolean m_5833_() { return false; }
    public boolean m_20177_(Player player) { return false; }
    public boolean m_6087_() { return false; }
    public boolean m_7307_(Entity e) { return false; }
    public boolean m_6000_(double x, double y, double z) { return true; }

    public void m_20254_(int seconds) {
        // Fire resistance stops ignition here; Minecraft still sets the fire, shortens it for Fire
        // Protection and lets resistance cancel the damage.
        if (this instanceof LivingEntity l && l.m_21023_(MobEffects.f_19607_)) return;
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    public void m_20095_() { remainingFireTicks = 0; }
    public int getRemainingFireTicks() { return remainingFireTicks; }

    public Component m_7755_() { return Component.m_237115_(type.getDescriptionId()); }
    public void m_213846_(Component message) {}
    /**
     * Plays nothing; Minecraft plays the sound at the entity unless it is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {}
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean m_6084_() { return !m_213877_(); }
    public boolean m_213877_() { return removalReason != null; }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_142687_(RemovalReason reason) { setRemoved(reason); }
    // First removal only: leaves the level, then Forge's onRemovedFromWorld; capabilities are invalidated.
    public void setRemoved(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        level.removeEntity(this);
        onRemovedFromWorld();
        invalidateCaps();
    }
    public void onRemovedFromWorld() {}

    public CompoundTag saveWithoutId(CompoundTag t) {
        // Writes separate X, Y, Z, MX, MY, MZ, Yaw and Pitch doubles and Fire as an int; Minecraft
        // stores Pos, Motion and Rotation lists and Fire as a short.
        t.m_128347_("X", x); t.m_128347_("Y", y); t.m_128347_("Z", z);
        t.m_128347_("MX", motion.f_82479_); t.m_128347_("MY", motion.f_82480_); t.m_128347_("MZ", motion.f_82481_);
        t.m_128347_("Yaw", yRot); t.m_128347_("Pitch", xRot);
        t.m_128405_("Fire", remainingFireTicks);
        t.m_128362_("UUID", uuid);
        t.m_128365_("ForgeCaps", serializeCaps());
        m_7380_(t);
        return t;
    }
    public void load(CompoundTag t) {
        m_6027_(t.m_128459_("X"), t.m_128459_("Y"), t.m_128459_("Z"));
        m_20334_(t.m_128459_("MX"), t.m_128459_("MY"), t.m_128459_("MZ"));
        yRot = (float) t.m_128459_("Yaw"); xRot = (float) t.m_128459_("Pitch");
        remainingFireTicks = t.m_128451_("Fire");
        if (t.m_128403_("UUID")) uuid = t.m_128342_("UUID");
        if (t.m_128441_("ForgeCaps")) deserializeCaps(t.m_128469_("ForgeCaps"));
        m_7378_(t);
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_WITH_PLAYER
    }
}
