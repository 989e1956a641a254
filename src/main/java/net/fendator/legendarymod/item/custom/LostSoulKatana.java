/*
 * Handles the katana's tooltip and its right-click dash. On use, a block ray cast from the
 * player's eyes along the view direction, up to 15 blocks, picks a destination. A living entity
 * found by a separate entity ray cast is damaged, together with nearby living entities. Then the
 * player is moved to the destination and given a motion vector toward it. The server side also
 * draws a particle trail, schedules a delayed sound and sends the motion to the player's client.
 * Each use sets a 70-tick cooldown, applies a 40-tick effect and clears the "stacks" tag on the
 * stack.
 */
package net.fendator.legendarymod.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.fendator.legendarymod.network.NetworkHandler;
import net.fendator.legendarymod.network.PacketPlayerMotion;
import net.fendator.legendarymod.utils.DelayedTask;
import net.fendator.legendarymod.utils.NBTUtils;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class LostSoulKatana extends SwordItem {
    public static final String TAG_STACKS = "stacks";

    public LostSoulKatana(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // The else binds only to the fourth check. When the Screen check holds, the four numbered
        // description lines are added; otherwise only the "all" line is added.
        if (Screen.m_96638_()) components.add(Component.m_237115_("description.legendarymod.lost_soul1"));
        if (Screen.m_96638_()) components.add(Component.m_237115_("description.legendarymod.lost_soul2"));
        if (Screen.m_96638_()) components.add(Component.m_237115_("description.legendarymod.lost_soul3"));
        if (Screen.m_96638_()) components.add(Component.m_237115_("description.legendarymod.lost_soul4"));
        else components.add(Component.m_237115_("description.legendarymod.all"));

        super.m_7373_(stack, level, components, flag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand pHand) {
        ItemStack stack = player.m_21120_(pHand);

        Vec3 view = player.m_20252_(0);
        Vec3 eyeVec = player.m_20299_(0);
        final double maxDistance = 15;

        // The ray's end point is the eye position plus the view vector scaled by 15. Only
        // colliding blocks stop it, since fluids are set to NONE.
        BlockHitResult ray = level.m_45547_(
                new ClipContext(eyeVec, eyeVec.m_82520_(view.f_82479_ * maxDistance, view.f_82480_ * maxDistance, view.f_82481_ * maxDistance),
                        ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));

        Vec3 current = player.m_20182_(), target = ray.m_82450_();
        // The distance is rounded up so that a whole number of trail steps fits, for example 7.2
        // blocks becomes 8 and gives 80 particles.
        int distance = (int) Math.ceil(current.m_82554_(target));

        // Both ends are raised by one block so the trail runs above the ground rather than at the
        // player's feet.
        Vec3 start = current.m_82520_(0, 1, 0), end = target.m_82520_(0, 1, 0);
        Vec3 delta = end.m_82546_(start);
        Vec3 dir = delta.m_82541_();

        // particle trail along the dash path
        if (!level.m_5776_()) {
            for (int i = 0; i < distance * 10; i++) {
                // The step length is the path length divided by distance * 10. For 7.2 blocks over
                // 80 steps that is 0.09, so progress climbs from 0 to just under the full length.
                // A zero distance skips the loop entirely.
                double progress = i * delta.m_82553_() / (distance * 10);
                Utils.spawnParticles(level, ParticleTypes.f_235898_,
                        start.f_82479_ + dir.f_82479_ * progress,
                        start.f_82480_ + dir.f_82480_ * progress,
                        start.f_82481_ + dir.f_82481_ * progress,
                        2, 0, 0, 0, 0.03, false);
            }
        }

        // The sound plays 90 ms later, rounded down to one server tick, through DelayedTask; only
        // the server's sound reaches the players.
        if (!level.m_5776_()) DelayedTask.runAfterSeconds(new Runnable(){
            @Override
            public void run() { level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.NEUTRAL, 0.7f, 0.4f / (level.m_213780_().m_188501_() * 0.4f + 0.8f)); }
        }, 0.09f, true);

        player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 40, 0, false, false, false));

        int stacks = NBTUtils.getInt(stack, TAG_STACKS, 0);

        player.m_36335_().m_41524_(this, 70);

        // The target is searched from the player's position before the move, with a range of 16
        // against the dash's 15.
        LivingEntity target1 = findTarget(player);
        if (target1 != null) {
            target1.m_6469_(player.m_269291_().m_269425_(), 5);
            // The candidates come from the target's box grown by 1.5 on each side. A squared
            // horizontal threshold of 30 means about 5.5 blocks, so in most cases the box is the
            // tighter limit. Each neighbour takes 5 from a damage source taken from the target,
            // not from the player.
            int radiusSqr = 30;
            target1.m_9236_().m_6443_(LivingEntity.class,
                    target1.m_20191_().m_82377_(1.5D, 1.5D, 1.5D),
                            livingEntity -> livingEntity != target1
                                    && Utils.horizontalDistanceSqr(livingEntity, target1) < radiusSqr
                                    && livingEntity.m_6087_()
                                    && !livingEntity.m_5833_()
                                    && !Utils.shouldHealEntity(target1, livingEntity)
                    ).forEach(targetEntity -> targetEntity.m_6469_(target1.m_269291_().m_269425_(), 5));
        }

        // The motion is the player's current velocity plus a unit vector from the start point to
        // the target. It uses the saved start, so computing it before the move keeps the direction
        // correct.
        Vec3 motion = player
                .m_20184_()
                .m_82549_(target.m_82546_(current).m_82541_());
        player.m_6021_
                (
                        target.f_82479_,
                        target.f_82480_,
                        target.f_82481_
                );
        // The cast to ServerPlayer is reached only on the server side, because of the level check.
        if (!level.m_5776_()) NetworkHandler.sendToClient(new PacketPlayerMotion(motion.f_82479_, motion.f_82480_, motion.f_82481_), (ServerPlayer) player);
        player.f_19789_ = 0.0F;

        NBTUtils.clearTag(stack, TAG_STACKS);
        return super.m_7203_(level, player, pHand);
    }

    @Nullable
    private LivingEntity findTarget(LivingEntity caster) {
        // Only a hit on a living entity is returned. A block hit, no hit, or a non-living entity
        // gives null, and then no damage is dealt.
        HitResult target = Utils.raycastForEntity(caster.m_9236_(), caster, 16, true, 0.35f);
        if (target instanceof EntityHitResult entityHit) {
            if (entityHit.m_82443_() instanceof LivingEntity livingTarget) return livingTarget;
        }
        return null;
    }
}
