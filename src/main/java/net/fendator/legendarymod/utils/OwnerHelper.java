package net.fendator.legendarymod.utils;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * The owner is saved only as a UUID under "Summoner" and found again through that UUID after
 * loading.
 */
public class OwnerHelper {

    /**
     * The cached owner while it lives; otherwise the owner looked up by UUID, which only a server
     * level can do (null on a client).
     */
    @Nullable
    public static LivingEntity getAndCacheOwner(Level level, @Nullable LivingEntity cached, @Nullable UUID uuid) {
        if (cached != null && cached.m_6084_()) {
            return cached;
        }
        // An entity found under the UUID that is not a LivingEntity counts as no owner.
        if (uuid != null && level instanceof ServerLevel serverLevel && serverLevel.m_8791_(uuid) instanceof LivingEntity owner) {
            return owner;
        }
        return null;
    }

    public static void serializeOwner(CompoundTag tag, @Nullable UUID uuid) {
        // With no UUID the key is left out, and deserializeOwner reads that back as null.
        if (uuid != null) {
            tag.m_128362_("Summoner", uuid);
        }
    }

    @Nullable
    public static UUID deserializeOwner(CompoundTag tag) {
        return tag.m_128403_("Summoner") ? tag.m_128342_("Summoner") : null;
    }
}
