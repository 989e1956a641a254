/*
 * A short-lived entity that pulls nearby living targets toward its centre, then damages and
 * scatters those close by and removes itself. Each tick it draws star and dust particles on the
 * server every 15 ticks and pulls entities within 4.5 blocks while an owner can be resolved. It
 * calls explode when its age is a multiple of 100. The owner is kept as a UUID plus a cached
 * entity: setOwner fills both, NBT save and load carry only the UUID, and getOwner re-resolves the
 * entity from the server level when the cache is empty or no longer valid.
 */
package net.fendator.legendarymod.entity.custom;

import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.PacketPlayerMotion;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class BlackHole extends Entity {


    /**
     * The UUID is what gets saved, while cachedOwner only speeds up lookups and is cleared on
     * load.
     */
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    public BlackHole(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Use this constructor when spawning from code, because it takes the registered type and
     * records the owner that the pull and explode filters need, while the other one leaves the
     * owner unset until an NBT load.
     */
    public BlackHole(Level pLevel, LivingEntity owner) {
        super(ModEntities.BLACK_HOLE.get(), pLevel);
        this.setOwner(owner);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().f_46443_) {
            // Particles run on the server only, every 15 ticks: at ages 15, 30 and so on up to 90,
            // that is 6 bursts in a 100-tick life.
            if (this.f_19797_ % 15 == 0) {
                Utils.createParticleStar(this, this.m_9236_(),ParticleTypes.f_123799_, 1, 0.05, false, 2,3);

                // sphere of dark dust particles around the centre
                for (double theta = 0; theta <= Math.PI; theta += Math.PI / 11) {
                    double r = Math.sin(theta);
                    double y = Math.cos(theta);

                    // The steps are PI/11, so theta takes 12 values (0 through PI inclusive) and
                    // phi takes 23 (the summed steps stay just under 2 * PI at the 23rd). That
                    // gives up to 276 dust particles per burst.
                    for (double phi = 0; phi < 2 * Math.PI; phi += Math.PI / 11) {
                        double x = Math.cos(phi) * r;
                        double z = Math.sin(phi) * r;

                        Vec3 pos = this.m_20182_();
                        pos.m_82520_(x, y, z);
                        Vector3f dustColor = Vec3.m_82501_(0).m_252839_();
                        // Each particle sits at the entity position plus the unit-sphere offset,
                        // so the sphere has radius 1, and for theta of PI/2 with phi of 0 the
                        // offset is about (1, 0, 0).
                        Utils.spawnParticles(this.m_9236_(), new DustParticleOptions(dustColor, 3), pos.f_82479_ + x, pos.f_82480_ + y, pos.f_82481_ + z, 1, 0, 0, 0, 0, false);
                        pos.m_82492_(x, y, z);
                    }
                }
            }
        }
        // On the client, getOwner returns only an owner that was already cached, so a copy there
        // without one pulls nothing.
        if (this.getOwner() != null) {
            // Targets are living entities in the bounding box grown by 4.5 on each axis, excluding
            // the owner and any entity for which Utils.shouldHealEntity returns true with the
            // owner, plus two entity flag checks.
            this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82377_(4.5, 4.5, 4.5),
                    (e) -> e != this.getOwner() && e.m_6087_() && !e.m_5833_() && !Utils.shouldHealEntity((LivingEntity) this.getOwner(), e)
            ).forEach(livingEntity -> {
                // The target point jitters by up to one block on each axis around a spot one block
                // below the centre, so with a centre at y 64 the point lies between y 62 and just
                // under 64.
                Vec3 origin = new Vec3(this.m_20182_().f_82479_ + new Random().nextDouble(-1, 1), (this.m_20182_().f_82480_ - 1) + new Random().nextDouble(-1, 1), this.m_20182_().f_82481_ + new Random().nextDouble(-1, 1));
                Vec3 pull = origin.m_82546_(livingEntity.m_20182_());
                pull.m_82559_(new Vec3(1, 1, 1));
                // The whole offset becomes the entity's motion, so a target 4 blocks away is sent
                // about 4 blocks toward the point in one tick.
                livingEntity.m_20256_(pull);
                if (livingEntity instanceof Player && !this.m_9236_().m_5776_()) {
                    // Motion set on the server is sent to that player in a packet, so the player's
                    // own client applies the pull.
                    ModMessages.sendToPlayer(new PacketPlayerMotion(livingEntity.m_20184_().f_82479_, livingEntity.m_20184_().f_82480_, livingEntity.m_20184_().f_82481_), (ServerPlayer) livingEntity);
                }
                // Zeroing fall distance every tick keeps a pulled entity from building up fall
                // damage while it is moved.
                livingEntity.f_19789_ = 0.0F;
            });
        }
        // The level counts f_19797_ up before each tick, so the first tick sees 1 and explode
        // first runs at age 100.
        if (this.f_19797_ % 100 == 0) explode();
    }

    /**
     * The alive check means a call after removal does nothing, and a live call plays a sound, hits
     * targets within 1.1 of the box and removes the black hole.
     */
    public void explode() {
        if (m_6084_()) {
            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 3.0F, 1.0F);
            if (this.getOwner() != null) this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82377_(1.1, 1.1, 1.1), (e) -> e != this.getOwner() && e.m_6087_() && !e.m_5833_() && !Utils.shouldHealEntity((LivingEntity) this.getOwner(), e)).forEach(livingEntity -> {
                    // Each target takes 12.5 damage credited to the owner as a player, loses fall
                    // distance and motion, and gets FIRE_OF_END for 85 ticks at amplifier 0 with
                    // all three display flags false.
                    livingEntity.m_6469_(this.m_269291_().m_269075_((Player) this.getOwner()), 12.5f);
                    livingEntity.f_19789_ = 0.0F;
                    livingEntity.m_20334_(0, 0, 0);
                    livingEntity.m_7292_(new MobEffectInstance(ModEffects.FIRE_OF_END.get(), 85, 0, false, false, false));
                    if (!this.m_9236_().f_46443_) {
                        // The angle is the target's yaw plus 90 plus a random offset from -90 to
                        // 89 degrees, drawn separately for motionX and motionZ, so with yaw 0 and
                        // both offsets 0 the push is (0, 0, 0.65).
                        float motionX = (float) (Math.cos(Math.toRadians(livingEntity.m_146908_() + 90f + new Random().nextInt(-90, 90))));
                        float motionZ = (float) (Math.sin(Math.toRadians(livingEntity.m_146908_() + 90f + new Random().nextInt(-90, 90))));
                        livingEntity.m_5997_(motionX * (0.65),0,motionZ * (0.65));
                    }
                });
            if (!this.m_9236_().f_46443_) Utils.createParticleStar(this, this.m_9236_(),ParticleTypes.f_123799_, 1, 0., false, 2.5,8);
            m_146870_();
        }

    }

    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(CompoundTag compoundTag) {
        // Loading sets only the UUID and clears the cache, so the next getOwner on a server looks
        // the owner up again.
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
            this.cachedOwner = null;
        }
    }

    @Override
    protected void m_7380_(CompoundTag compoundTag) {
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
    }

    public RandomSource getRandom() {
        return f_19796_;
    }

    /**
     * A null argument leaves any earlier owner in place.
     */
    public void setOwner(@Nullable Entity pOwner) {
        if (pOwner != null) {
            this.ownerUUID = pOwner.m_20148_();
            this.cachedOwner = pOwner;
        }
    }

    @Nullable
    public Entity getOwner() {
        // A valid cached owner is returned first, and otherwise a server looks up the UUID and
        // caches the result, which is null when no such entity is found.
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        } else if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            this.cachedOwner = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            return this.cachedOwner;
        } else {
            return null;
        }
    }
}
