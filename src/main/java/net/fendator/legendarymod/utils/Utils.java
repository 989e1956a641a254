package net.fendator.legendarymod.utils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class Utils {

    /**
     * Server only: sends the particles to every player in the level. Does nothing on a client.
     */
    public static void spawnParticles(Level level, ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed, boolean force) {
        if (level instanceof ServerLevel serverLevel) {
            // Sends once per player in this level, so players in other levels see nothing.
            for (ServerPlayer player : serverLevel.m_6907_()) {
                serverLevel.m_8624_(player, particle, force, x, y, z, count, dx, dy, dz, speed);
            }
        }
    }

    /**
     * Server only: the particles are shown to that one player.
     */
    public static void spawnParticles(Player player, Level level, ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed, boolean force) {
        if (level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer) {
            serverLevel.m_8624_(serverPlayer, particle, force, x, y, z, count, dx, dy, dz, speed);
        }
    }

    /**
     * True for a friend of the healer: itself, or an ally either way round (teams, and a summon
     * and its summoner).
     */
    public static boolean shouldHealEntity(LivingEntity healer, LivingEntity target) {
        return healer == target || healer.m_7307_(target) || target.m_7307_(healer);
    }

    /**
     * Squared, and height is ignored. Compare it with a squared range: 3 blocks is 9.
     */
    public static double horizontalDistanceSqr(LivingEntity a, LivingEntity b) {
        double dx = a.m_20185_() - b.m_20185_();
        double dz = a.m_20189_() - b.m_20189_();
        return dx * dx + dz * dz;
    }

    /**
     * Casts from the eyes along the look direction. Returns the nearest pickable entity whose box,
     * grown by bbInflation, the ray crosses; else the block hit (when blocks are checked); else a
     * miss at the ray's end. Never null.
     */
    public static HitResult raycastForEntity(Level level, Entity origin, float distance, boolean checkForBlocks, float bbInflation) {
        Vec3 start = origin.m_146892_();
        Vec3 end = origin.m_20154_().m_82490_(distance).m_82549_(start);
        HitResult result = checkForBlocks
                ? level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, origin))
                : BlockHitResult.m_82426_(end, Direction.UP, BlockPos.m_274446_(end));
        // A block in the way shortens the ray, so only entities in front of it count.
        end = result.m_82450_();
        double nearest = Double.MAX_VALUE;
        // The search box spans the whole ray plus the inflation. It only narrows the candidates,
        // and the exact test follows.
        for (Entity entity : level.m_6443_(Entity.class, new AABB(start, end).m_82377_(bbInflation, bbInflation, bbInflation),
                e -> e != origin && e.m_6087_() && e.m_6084_())) {
            AABB box = entity.m_20191_().m_82377_(bbInflation, bbInflation, bbInflation);
            // Clipping from inside a box finds no entry point, so an origin inside a grown box
            // counts as a hit at the start, at distance 0.
            Optional<Vec3> hit = box.m_82390_(start) ? Optional.of(start) : box.m_82371_(start, end);
            // Strictly less, so on a tie the entity found first is kept.
            if (hit.isPresent() && start.m_82554_(hit.get()) < nearest) {
                nearest = start.m_82554_(hit.get());
                result = new EntityHitResult(entity, hit.get());
            }
        }
        return result;
    }

    /**
     * The living entity the caster looks at within distance, or null.
     */
    @Nullable
    public static LivingEntity findTarget(LivingEntity caster, int distance, boolean checkForBlocks) {
        // 0.35 grows every entity's box on each side, so near misses still count as hits.
        HitResult hit = raycastForEntity(caster.m_9236_(), caster, distance, checkForBlocks, 0.35f);
        return hit instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity target ? target : null;
    }

    /**
     * A flat star around the entity: `rays` lines of particles spread evenly round it, each
     * `radius` long, one particle spot every 0.25 blocks.
     */
    public static void createParticleStar(Entity entity, Level level, ParticleOptions particle, int count, double speed, boolean force, double radius, int rays) {
        Vec3 center = entity.m_20182_();
        for (int i = 0; i < rays; i++) {
            // With rays at 4, the angles are 0, 90, 180 and 270 degrees. With radius 1, each ray
            // gets spots at 0.25, 0.5, 0.75 and 1.0, which makes 16 spots with count particles
            // each. A radius below 0.25 or rays of 0 or less draws nothing.
            double angle = 2 * Math.PI * i / rays;
            for (double r = 0.25; r <= radius; r += 0.25) {
                // The height stays at the entity's own, so the star lies flat.
                spawnParticles(level, particle, center.f_82479_ + Math.cos(angle) * r, center.f_82480_, center.f_82481_ + Math.sin(angle) * r, count, 0, 0, 0, speed, force);
            }
        }
    }
}
