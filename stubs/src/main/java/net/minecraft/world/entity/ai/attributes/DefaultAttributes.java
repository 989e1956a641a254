// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.DefaultAttributes: attribute suppliers per living entity type (vanilla ones, plus what the loader puts).
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;

/**
 * Only six types are listed here, where Minecraft lists every vanilla living type, and vanilla has
 * no public put method.
 */
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new ConcurrentHashMap<>();

    static {
        put(EntityType.PLAYER, Player.createAttributes().m_22265_());
        put(EntityType.SKELETON, AbstractSkeleton.m_32166_().m_22265_());
        put(EntityType.ZOMBIE, Zombie.createAttributes().m_22265_());
        put(EntityType.f_217015_, Warden.createAttributes().m_22265_());
        put(EntityType.WOLF, Wolf.m_30425_().m_22265_());
        put(EntityType.f_20566_, Monster.createMonsterAttributes().add(Attributes.f_22276_, 40).add(Attributes.f_22279_, 0.3).add(Attributes.f_22281_, 7).add(Attributes.FOLLOW_RANGE, 64).m_22265_());
    }

    // As in the game, a living entity without registered attributes cannot be made.
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        if (s == null) throw new IllegalStateException("No attributes registered for entity type " + type);
        return s;
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
