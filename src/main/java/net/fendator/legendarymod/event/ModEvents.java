/*
 * Game hooks for legendary items and abilities, registered on the default Forge event bus.
 * Crafting a listed legendary item is announced to every player of the server level, recorded in
 * ModWorldData, and takes extra ingredients. Anvil steps move a GREAT_EMERALD along a numbered
 * professions tag. Damage, attack and targeting handlers apply effect-based bonuses and
 * SafeZoneEntity protection. The player tick lowers the PlayerAbility cooldowns and sends them to
 * the client, the server tick drives DelayedTask, and the capability handlers register, attach and
 * copy PlayerAbility across death.
 */
package net.fendator.legendarymod.event;

import java.util.ArrayList;
import java.util.List;

import net.fendator.legendarymod.capability.ClientPlayerAbility;
import net.fendator.legendarymod.capability.ModWorldData;
import net.fendator.legendarymod.capability.PlayerAbility;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.pillager_update.SafeZoneEntity;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.item.pillager_update.GreatEmerald;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.DataSyncPacket;
import net.fendator.legendarymod.network.custom.DataSyncPacket1;
import net.fendator.legendarymod.utils.DelayedTask;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

/**
 * Without a bus argument the subscriber is attached to the default Forge bus; crafting, anvil,
 * damage, tick and capability events all arrive there.
 */
@Mod.EventBusSubscriber(modid = "legendarymod")
public class ModEvents {
    /**
     * Builds a new list of the 16 legendary items on every call.
     */
    public static List<Item> legendary() {
        // Callers only test membership, so the order of the entries does not matter; each call
        // calls get() on every registry entry again.
        List<Item> list = new ArrayList<>();
        list.add(ModItems.WARDEN_SWORD.get());
        list.add(ModItems.SOUL_REAPER.get());
        list.add(ModItems.LOST_SOUL.get());
        list.add(ModItems.SCULK_WAND.get());
        list.add(ModItems.NETHER_HAMMER.get());
        list.add(ModItems.NETHER_SWORD.get());
        list.add(ModItems.NETHER_HALBERD.get());
        list.add(ModItems.NETHER_SHIELD.get());
        list.add(ModItems.ENDER_SWORD.get());
        list.add(ModItems.ENDER_BOW.get());
        list.add(ModItems.ENDER_SCYTHE.get());
        list.add(ModItems.ENDER_SPEAR.get());
        list.add(ModItems.PILLAGER_CROSSBOW.get());
        list.add(ModItems.PILLAGER_DAGGER.get());
        list.add(ModItems.VILLAGER_BOOK.get());
        list.add(ModItems.GOLEM_GLOVE.get());

        return list;
    }
    @SubscribeEvent
    public static void itemCraftedEvent (PlayerEvent.ItemCraftedEvent event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();

        ModWorldData data = ModWorldData.get(level);

        // ModWorldData is fetched above before this check, even for non-legendary crafts, but it
        // is only changed inside this branch.
        if (legendary().contains(event.getCrafting().m_41720_()) && level instanceof ServerLevel) {
            ((ServerLevel) level).m_6907_().forEach(recipient -> recipient.m_213846_(player.m_7755_().m_6881_().m_7220_(Component.m_237113_(" "))
                    .m_7220_(Component.m_237115_("description.legendarymod.player_craft_weapon").m_130940_(ChatFormatting.YELLOW)).m_7220_(Component.m_237113_(" "))
                    .m_7220_(event.getCrafting().m_41786_())));
            // Records the crafted Item, not the stack, so crafting the same legendary item twice
            // passes the same value twice.
            data.addLegendaryWeaponsCrafted(event.getCrafting().m_41720_());
            // take one more item out of every crafting slot
            for (int i = 0; i < event.getInventory().m_6643_(); i++) {
                // Runs over every slot index of the crafting inventory, including slots that hold
                // nothing, and calls m_7407_ with a count of 1 on each.
                event.getInventory().m_7407_(i, 1);
            }


            // m_6596_ is called twice on the crafting inventory, once before and once after
            // m_6915_ on the player, and then once on the player's own inventory.
            event.getInventory().m_6596_();

            player.m_6915_();

            event.getInventory().m_6596_();

            player.m_150109_().m_6596_();

            // The sound plays at the player's position with a null source player, at volume 0.725
            // and pitch 1.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12496_ ,  SoundSource.MASTER,
                    0.725f, 1f);
        }
    }


    @SubscribeEvent
    public void anvilEvent(AnvilUpdateEvent event) {
        // Thirteen branches, each matching one right-hand item and one tag value from 0 to 12;
        // since the tag is read once per branch and each branch needs a different value, at most
        // one output is set per update.
        if (event.getRight().m_150930_(Items.f_42770_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 0)  {
            ItemStack stack = new ItemStack(ModItems.GREAT_EMERALD.get());
            // The value passed to m_41721_ falls as the tag rises: tag 0 gives 13 - 0 = 13, tag 11
            // gives 13 - 11 = 2. The new stack's tag is one higher than the input's.
            stack.m_41721_(13 - GreatEmerald.getProfessionsTag(event.getLeft()));
            GreatEmerald.putProfessionsTag(stack, 1);

            // Every step costs 1 and consumes 1 right-hand item.
            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
        if (event.getRight().m_150930_(Items.f_42774_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 1) {
            ItemStack stack = new ItemStack(ModItems.GREAT_EMERALD.get());
            stack.m_41721_(13 - GreatEmerald.getProfessionsTag(event.getLeft()));
            GreatEmerald.putProfessionsTag(stack, 2);

            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
        if (event.getRight().m_150930_(Items.f_42773_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 2)  {
            ItemStack stack = new ItemStack(ModItems.GREAT_EMERALD.get());
            stack.m_41721_(13 - GreatEmerald.getProfessionsTag(event.getLeft()));
            GreatEmerald.putProfessionsTag(stack, 3);

            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
        if (event.getRight().m_150930_(Items.f_42543_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 3)  {
            ItemStack stack = new ItemStack(ModItems.GREAT_EMERALD.get());
            stack.m_41721_(13 - GreatEmerald.getProfessionsTag(event.getLeft()));
            GreatEmerald.putProfessionsTag(stack, 4);

            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
        if (event.getRight().m_150930_(Items.f_42775_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 4)  {
            ItemStack stack = new ItemStack(ModItems.GREAT_EMERALD.get());
            stack.m_41721_(13 - GreatEmerald.getProfessionsTag(event.getLeft()));
            GreatEmerald.putProfessionsTag(stack, 5);

            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
        if (event.getRight().m_150930_(Items.f_42772_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 5)  {
            ItemStack stack = new ItemStack(ModItems.GREAT_EMERALD.get());
            stack.m_41721_(13 - GreatEmerald.getProfessionsTag(event.getLeft()));
            GreatEmerald.putProfessionsTag(stack, 6);

            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
        if (event.getRight().m_150930_(Items.f_42544_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 6)  {
            ItemStack stack = new ItemStack(ModItems.GREAT_EMERALD.get());
            stack.m_41721_(13 - GreatEmerald.getProfessionsTag(event.getLeft()));
            GreatEmerald.putProfessionsTag(stack, 7);

            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
        if (event.getRight().m_150930_(Items.f_42726_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 7)  {
            ItemStack stack = new ItemStack(ModItems.GREAT_EMERALD.get());
            stack.m_41721_(13 - GreatEmerald.getProfessionsTag(event.getLeft()));
            GreatEmerald.putProfessionsTag(stack, 8);

            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
        if (event.getRight().m_150930_(Items.f_42768_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 8)  {
            ItemStack stack = new ItemStack(ModItems.GREAT_EMERALD.get());
            stack.m_41721_(13 - GreatEmerald.getProfessionsTag(event.getLeft()));
            GreatEmerald.putProfessionsTag(stack, 9);

            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
        if (event.getRight().m_150930_(Items.f_42776_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 9)  {
            ItemStack stack = new ItemStack(ModItems.GREAT_EMERALD.get());
            stack.m_41721_(13 - GreatEmerald.getProfessionsTag(event.getLeft()));
            GreatEmerald.putProfessionsTag(stack, 10);

            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
        if (event.getRight().m_150930_(Items.f_42719_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 10)  {
            ItemStack stack = new ItemStack(ModItems.GREAT_EMERALD.get());
            stack.m_41721_(13 - GreatEmerald.getProfessionsTag(event.getLeft()));
            GreatEmerald.putProfessionsTag(stack, 11);

            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
        if (event.getRight().m_150930_(Items.f_42771_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 11)  {
            ItemStack stack = new ItemStack(ModItems.GREAT_EMERALD.get());
            stack.m_41721_(13 - GreatEmerald.getProfessionsTag(event.getLeft()));
            GreatEmerald.putProfessionsTag(stack, 12);

            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
        if (event.getRight().m_150930_(Items.f_42769_) && event.getLeft().m_150930_(ModItems.GREAT_EMERALD.get()) && GreatEmerald.getProfessionsTag(event.getLeft()) == 12) {
            // The last step, at tag 12, turns the emerald into COMPLETED_GREAT_EMERALD and writes
            // no professions tag on it.
            ItemStack stack = new ItemStack(ModItems.COMPLETED_GREAT_EMERALD.get());

            event.setCost(1);
            event.setMaterialCost(1);
            event.setOutput(stack);
        }
    }

    @SubscribeEvent
    public void onPlayerAttack (LivingHurtEvent event) {
        // The attacker comes from m_7640_ on the damage source; it is null for some sources, and
        // in that case only the MARK bonus below applies.
        Entity attacker = event.getSource().m_7640_();
        Entity target = event.getEntity();

        if (attacker != null && target != null) {
            if (attacker instanceof LivingEntity && target instanceof LivingEntity) {
                // Any hurt dealt by an attacker with TRUE_INVISIBILITY ends that effect through
                // m_21195_. The dagger multiplier applies only when the dagger is held in the main
                // hand.
                if (((LivingEntity) attacker).m_21023_(ModEffects.TRUE_INVISIBILITY.get())) {
                    if (((LivingEntity) attacker).m_21120_(InteractionHand.MAIN_HAND).m_150930_(ModItems.PILLAGER_DAGGER.get())) {
                        // Multiplier by the m_19564_ value: 0 gives 1.1, 1 gives 1.2, 2 gives 1.3,
                        // 3 gives 1.5; any other value leaves the amount unchanged. Example: 10
                        // damage at value 3 becomes 15.
                        if (((LivingEntity) attacker).m_21124_(ModEffects.TRUE_INVISIBILITY.get()).m_19564_() == 0) {
                            event.setAmount(event.getAmount() * 1.1F);
                        } else if (((LivingEntity) attacker).m_21124_(ModEffects.TRUE_INVISIBILITY.get()).m_19564_() == 1) {
                            event.setAmount(event.getAmount() * 1.2F);
                        } else if (((LivingEntity) attacker).m_21124_(ModEffects.TRUE_INVISIBILITY.get()).m_19564_() == 2) {
                            event.setAmount(event.getAmount() * 1.3F);
                        } else if (((LivingEntity) attacker).m_21124_(ModEffects.TRUE_INVISIBILITY.get()).m_19564_() == 3) {
                            event.setAmount(event.getAmount() * 1.5F);
                        }
                    }

                    ((LivingEntity) attacker).m_21195_(ModEffects.TRUE_INVISIBILITY.get());
                }

                // The halberd adds one fifth of the target's f_22284_ attribute value, on top of
                // any dagger multiplier. Example: 15 damage against a value of 10 becomes 15 + 2 =
                // 17.
                if (((LivingEntity) attacker).m_21120_(InteractionHand.MAIN_HAND).m_150930_(ModItems.NETHER_HALBERD.get())) {
                    if (((LivingEntity) target).m_21051_(Attributes.f_22284_).m_22135_() != 0) {
                        event.setAmount(event.getAmount() + (float) (((LivingEntity) target).m_21051_(Attributes.f_22284_).m_22135_() / 5));
                    }
                }
            }
        }

        // MARK adds a flat 6 after the bonuses above, whatever the attacker, and then the effect
        // is cleared, so it boosts one hit only. Example: 17 becomes 23.
        if (target instanceof LivingEntity) {
            if (((LivingEntity) target).m_21023_(ModEffects.MARK.get())) {
                event.setAmount(event.getAmount() + 6);

                ((LivingEntity) target).m_21195_(ModEffects.MARK.get());
            }
        }

        // Runs last so it sees the fully adjusted amount: BLOODLUST passes 7.5% of that amount to
        // m_5634_ on the attacker. Example: 23 damage gives 23 / 100 * 7.5 = 1.725.
        if (attacker != null && target != null && attacker instanceof LivingEntity && target instanceof LivingEntity) {
            if (((LivingEntity) attacker).m_21023_(ModEffects.BLOODLUST.get())){
                ((LivingEntity) attacker).m_5634_(event.getAmount() / 100.0F * 7.5F);
            }
        }

    }

    @SubscribeEvent
    public void onPlayerHurt (LivingAttackEvent event) {
        // Every attack on a living entity is cancelled while any SafeZoneEntity lies in the
        // target's box from m_20191_ passed through m_82377_(3, 3, 3).
        LivingEntity target = event.getEntity();

        // setCanceled is called once per zone found; repeats have no further effect, and an empty
        // list leaves the event as it was.
        target.m_9236_().m_45976_(SafeZoneEntity.class, target.m_20191_().m_82377_(3, 3, 3)).forEach(safeZone -> {
            event.setCanceled(true);
        });
    }

    @SubscribeEvent
    public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
        // A null new target is never cancelled, so a mob can always drop its target.
        LivingEntity target = event.getNewTarget();
        LivingEntity mob = event.getEntity();

        if (target != null) {
            // The zone search is centred on the targeting mob, not on its new target, using the
            // same m_82377_(3, 3, 3) box as the attack handler.
            mob.m_9236_().m_45976_(SafeZoneEntity.class, mob.m_20191_().m_82377_(3, 3, 3)).forEach(safeZone -> {
                event.setCanceled(true);
            });
        }

        if (target != null) {
            // A target under TRUE_INVISIBILITY can never be picked, whether or not a safe zone is
            // near.
            if (target.m_21023_(ModEffects.TRUE_INVISIBILITY.get())) {
                event.setCanceled(true);
                return;
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs on both logical sides and in both phases; STUN is swapped for SPECIAL_STUN with the
        // same m_19557_ and m_19564_ values and the three boolean flags set to false, then STUN is
        // cleared, so STUN lasts at most until the next tick.
        if (event.player.m_21023_(ModEffects.STUN.get())) {
            event.player.m_7292_(new MobEffectInstance(ModEffects.SPECIAL_STUN.get(), event.player.m_21124_(ModEffects.STUN.get()).m_19557_(), event.player.m_21124_(ModEffects.STUN.get()).m_19564_(), false, false, false));

            event.player.m_21195_(ModEffects.STUN.get());
        }

        if (event.player.m_21023_(ModEffects.ENDER_FAULT.get())) {
            // Every 7 ticks the server spawns a ring of 30 particles at a radius of 0.4 just above
            // eye height, once, in the tick's last phase. The angle step uses integer division:
            // 360/30 = 12 degrees exactly.
            if (event.player.f_19797_ % 7 == 0 && event.phase == TickEvent.Phase.END) {
                if (!event.player.m_9236_().f_46443_) {
                    int count = 30;
                    float radius = 0.4F;
                    for (int i = 0; i < count; i++) {
                        double theta = Math.toRadians(360/count)*i;

                        double x = Math.cos(theta)*radius;
                        double z = Math.sin(theta)*radius;
                        // The colour is rebuilt from the same hex string on each of the 30 passes,
                        // so every particle gets the same colour.
                        Vector3f dustColor = Vec3.m_82501_(TextColor.m_131268_("#d91bd9").m_131265_()).m_252839_();
                        // Each particle sits at the player's position shifted by the ring offset,
                        // at eye height plus 0.45, with count 1, zero spread and speed 0.05.
                        Utils.spawnParticles(event.player.m_9236_(), new DustParticleOptions(dustColor, 1.2f), (event.player.m_20182_().f_82479_ + x), event.player.m_146892_().f_82480_ + 0.45, (event.player.m_20182_().f_82481_ + z), 1, 0.0, 0.0, 0.0, 0.05, false);
                    }
                }
            }
        }

        // Server only: each phase of a tick lowers every positive cooldown by one, never below 0,
        // so two a tick (the ability bar counts 40 to the second); the tick's last phase sends each
        // slot's value to the owning player. The loop bounds come from the client-side array
        // lengths.
        if (event.side == LogicalSide.SERVER) {
            event.player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                for (int i = 0; i < ClientPlayerAbility.cooldown.length; i++) {
                    // Example: a cooldown of 5 drops to 4 in the START phase and 3 in the END
                    // phase, sends 3, and after three ticks stays at 0.
                    if (ability.getCooldown(i) > 0) {
                        ability.addCooldown(i, -1);
                    }
                    // The cast relies on players ticking on the server side being ServerPlayer;
                    // each packet carries one value and its slot index.
                    if (event.phase == TickEvent.Phase.END) ModMessages.sendToPlayer(new DataSyncPacket(ability.getCooldown(i), i), ((ServerPlayer) event.player));
                }

                // The second cooldown array is lowered and sent the same way, but with its own
                // accessors and DataSyncPacket1.
                for (int i = 0; i < ClientPlayerAbility.cooldown1.length; i++) {
                    if (ability.getCooldown1(i) > 0) {
                        ability.addCooldown1(i, -1);
                    }
                    if (event.phase == TickEvent.Phase.END) ModMessages.sendToPlayer(new DataSyncPacket1(ability.getCooldown1(i), i), ((ServerPlayer) event.player));
                }

            });
        }
    }

    /**
     * Runs the tasks scheduled with DelayedTask on the server thread, once per server tick.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase runs the tasks; otherwise each task would run twice per tick.
        if (event.phase == TickEvent.Phase.END) {
            DelayedTask.serverTick();
        }
    }

    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            // The presence check stops a second PlayerAbilityProvider from being attached to the
            // same key, legendarymod:properties.
            if (!event.getObject().getCapability(PlayerAbilityProvider.PLAYER_ABILITY).isPresent()) {
                event.addCapability(new ResourceLocation("legendarymod", "properties"), new PlayerAbilityProvider());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Only deaths copy the data; clones that are not deaths pass through untouched.
        if(event.isWasDeath()) {
            // The original's capabilities are invalidated by the time the player dies, so they are
            // revived to be read and invalidated again after the copy.
            event.getOriginal().reviveCaps();
            event.getOriginal().getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(oldStore -> {
                event.getEntity().getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(newStore -> {
                    newStore.copyFrom(oldStore);
                });
            });
            event.getOriginal().invalidateCaps();
        }
    }

    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        // Registering the PlayerAbility type lets PlayerAbilityProvider.PLAYER_ABILITY resolve,
        // which every getCapability call above depends on.
        event.register(PlayerAbility.class);
    }
}
