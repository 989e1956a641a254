/*
 * Exercises the pillager items through the host player. The crossbow's stored-arrow counts,
 * loading and unloading from the off hand, charge times and shots are checked per type. The
 * dagger's charges and abilities, the golem glove's toss and slam, the great emerald's anvil steps
 * and the suspicious flower's wear are also checked. Helpers build a crossbow with one type
 * selected and stocked, charge it by holding use for a number of ticks, and pick up the arrow a
 * use adds by its index in the level's entity list. Action-bar checks match any message shown so
 * far, and effect checks assert the remaining duration before returning the amplifier.
 */
package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.pillager_update.ModExplosion;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.gui.SelectArrowScreen;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.item.pillager_update.GreatEmerald;
import net.fendator.legendarymod.item.pillager_update.PillagerCrossbow;
import net.fendator.legendarymod.item.pillager_update.PillagerDagger;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class PillagerWeaponsTest extends HostTest {
    /**
     * Each call puts a fresh crossbow in the hand, so no charge or stored arrows carry over
     * between calls.
     */
    private ItemStack crossbow(int type, int stored) {
        ItemStack crossbow = hold(ModItems.PILLAGER_CROSSBOW.get());
        PillagerCrossbow.putArrowTypeTag(crossbow, type);
        PillagerCrossbow.putArrowTag(crossbow, stored, type);
        return crossbow;
    }

    private boolean use() {
        // Any result other than FAIL counts as a use.
        return player.m_21120_(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND).m_19089_() != InteractionResult.FAIL;
    }

    /** Holds use for the given ticks, then lets go; true when that charged the crossbow. */
    private boolean charge(ItemStack crossbow, int ticks) {
        use();
        tick(ticks);
        player.releaseUsingItem();
        return PillagerCrossbow.m_40932_(crossbow);
    }

    private Arrow fire() {
        // The arrow is taken as the entity at the old list size, which is the first one added by
        // use. If use adds nothing, get throws, and a non-arrow at that index fails the cast.
        int before = level.getAllEntities().size();
        use();
        return (Arrow) level.getAllEntities().get(before);
    }

    private static boolean said(Player p, String key) {
        // Searches every message in the player's action-bar list, not only the last, so a key once
        // shown keeps matching. Each check below looks for a key not shown earlier in its test.
        return p.actionBarMessages.stream().map(Component::getString).anyMatch(s -> s.contains(key));
    }

    private static int amplifier(LivingEntity e, MobEffect effect, int duration) {
        MobEffectInstance in = e.m_21124_(effect);
        assertEquals(duration, in.m_19557_(), effect.toString());
        return in.m_19564_();
    }

    @Test
    void crossbowAmmoIsLoadedFromTheOffHandAndTakenBackWhenSneaking() {
        ItemStack crossbow = crossbow(2, 0);
        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_41996_, 2));
        tick(1);
        // One off-hand item loads 5 arrows of type 2 (count 2 to 1) and sets slot 18 to 38. The
        // immediate second press changes nothing.
        press(KeyBindingEvent.BOW_ABILITY2_KEY);
        assertEquals(5, PillagerCrossbow.getArrowTag(crossbow, 2));
        assertEquals(1, player.m_21120_(InteractionHand.OFF_HAND).m_41613_());
        assertEquals(38, ability(player).getCooldown(18));
        press(KeyBindingEvent.BOW_ABILITY2_KEY);
        assertEquals(5, PillagerCrossbow.getArrowTag(crossbow, 2));
        // The read-out every 15 ticks (J34), and G opens the arrow wheel (J35).
        tick(15);
        assertTrue(said(player, "item.legendarymod.explosive_arrow: 5"));
        press(KeyBindingEvent.BOW_ABILITY1_KEY);
        assertInstanceOf(SelectArrowScreen.class, minecraft.f_91080_);
        minecraft.m_91152_(null);
        tick(3);
        // Sneaking reverses the load: the 5 arrows go back as one item, raising the count from 1
        // to 2.
        player.m_20260_(true);
        press(KeyBindingEvent.BOW_ABILITY2_KEY);
        assertEquals(0, PillagerCrossbow.getArrowTag(crossbow, 2));
        assertEquals(2, player.m_21120_(InteractionHand.OFF_HAND).m_41613_());
        tick(20);
        // With none stored, another sneaking press only reports unable_extract_arrows.
        press(KeyBindingEvent.BOW_ABILITY2_KEY);
        assertTrue(said(player, "unable_extract_arrows"));
        // 116 stored of all types: 5 more would pass 120.
        player.m_20260_(false);
        PillagerCrossbow.putArrowTag(crossbow, 100, 3);
        PillagerCrossbow.putArrowTag(crossbow, 16, 4);
        tick(20);
        press(KeyBindingEvent.BOW_ABILITY2_KEY);
        assertEquals(0, PillagerCrossbow.getArrowTag(crossbow, 2));
        assertTrue(said(player, "crossbow_capacity1"));
        assertEquals(2, player.m_21120_(InteractionHand.OFF_HAND).m_41613_());
    }

    @Test
    void crossbowChargesInTheChosenTypesTimeTakesOneArrowAndFiresOnTheNextUse() {
        // Charge ticks by type index 0 to 4. One tick short fails, and the exact count succeeds.
        int[] ticks = {22, 40, 40, 7, 55};
        for (int type = 0; type < 5; type++) {
            ItemStack crossbow = crossbow(type, 2);
            assertFalse(charge(crossbow, ticks[type] - 1));
            assertTrue(charge(crossbow, ticks[type]));
            // Types 1 to 4 start with 2 and end with 1 after both attempts, so only the successful
            // charge takes an arrow. Type 0's count is not checked.
            if (type > 0) assertEquals(1, PillagerCrossbow.getArrowTag(crossbow, type));
            Arrow arrow = fire();
            // The shot's speed is about 3.15, or 4.15 for type 3, within 0.1.
            assertEquals(type == 3 ? 4.15 : 3.15, arrow.m_20184_().m_82553_(), 0.1);
            assertFalse(PillagerCrossbow.m_40932_(crossbow));
            assertTrue(PillagerCrossbow.m_40941_(crossbow).isEmpty());
        }
        // None of the chosen type left: using it does not start charging.
        crossbow(4, 0);
        // Type 4 with none stored: use returns FAIL and m_6117_ stays false.
        assertFalse(use());
        assertFalse(player.m_6117_());
    }

    @Test
    void aMarkedArrowFliesAtTheTargetFoundWhenLoading() {
        floor();
        ItemStack crossbow = crossbow(1, 5);
        Zombie zombie = spawn(EntityType.ZOMBIE, 0.5, 0, 10.5);
        assertTrue(charge(crossbow, 40));
        // The zombie moves 4 blocks along x after loading and before firing, yet it is hit within
        // 8 ticks. The arrow goes for the target found at load, not along the aim line.
        zombie.m_6034_(4.5, 0, 10.5);
        fire();
        tick(8);
        assertTrue(zombie.m_21223_() < 20);
    }

    @Test
    void anExplosiveArrowSetsOffAnExplosionWhereItHitsThatGoesOffFiveTicksLater() {
        floor();
        ItemStack crossbow = crossbow(2, 5);
        Zombie hit = spawn(EntityType.ZOMBIE, 0.5, 0, 8.5), near = spawn(EntityType.ZOMBIE, 2, 0, 8.5), far = spawn(EntityType.ZOMBIE, 6, 0, 8.5);
        assertTrue(charge(crossbow, 40));
        fire();
        ModExplosion explosion = null;
        // Polls up to five ticks for the first ModExplosion, which must appear where the arrow
        // lands.
        for (int i = 0; i < 5 && explosion == null; i++) {
            tick(1);
            explosion = level.getAllEntities().stream().filter(e -> e instanceof ModExplosion).map(e -> (ModExplosion) e).findFirst().orElse(null);
        }
        assertNotNull(explosion);
        // The explosion must sit within the hit zombie's box grown by 0.31 on each side.
        assertTrue(hit.m_20191_().m_82377_(0.31, 0.31, 0.31).m_82390_(explosion.m_20182_()));
        // Four ticks later near is untouched; on the fifth the explosion is removed and near has
        // been hurt.
        tick(4);
        assertEquals(20, near.m_21223_());
        tick(1);
        assertTrue(explosion.m_213877_());
        double d = explosion.m_20270_(near);
        // Damage falls off with distance d from the explosion as 16 - 2.8 * d. near is about 1.5
        // from the hit zombie along x, giving about 20 - (16 - 4.2) = 8.2.
        assertEquals(20 - (16 - 2.8 * d), near.m_21223_(), 0.01);
        // near is pushed along +x and upward. far, 5.5 from the hit zombie, keeps 20.
        assertTrue(near.m_20184_().f_82479_ > 0 && near.m_20184_().f_82480_ > 0);
        assertEquals(20, far.m_21223_());
        // Shot straight down it goes off at the shooter's feet, which it throws up as hard as from one block away.
        player.m_146926_(90);
        assertTrue(charge(crossbow, 40));
        fire();
        tick(8);
        assertEquals(1.1, player.m_20184_().f_82480_, 1e-6);
    }

    @Test
    void shadowDaggerChargesOnHitsThenSmokeBlastAndVanishSpendThem() {
        floor();
        ItemStack dagger = hold(ModItems.PILLAGER_DAGGER.get());
        tick(1);
        press(KeyBindingEvent.ABILITY2_KEY);
        assertTrue(said(player, "no_target_in_range"));
        assertEquals(0, ability(player).getCooldown1(1));
        Zombie zombie = spawn(EntityType.ZOMBIE, 0.5, 0, 2.5), far = spawn(EntityType.ZOMBIE, 0.5, 0, 8);
        Wolf wolf = spawn(EntityType.WOLF, 2, 0, 0.5);
        wolf.m_21816_(player.m_20148_());
        wolf.m_7105_(true);
        // Four hits 11 ticks apart raise the charges to 1, 2 and 3, then stay at the cap of 3.
        for (int i = 0; i < 4; i++) {
            zombie.m_21153_(20);
            player.attack(zombie);
            assertEquals(Math.min(i + 1, 3), PillagerDagger.getChargesTag(dagger));
            tick(11);
        }
        // The smoke blast with 3 charges leaves the zombie, reset to 20, at 8 with five effects of
        // 129 or 179 ticks. far, 8 away, and the wolf tied to the player by m_21816_ are
        // untouched. Charges drop to 0 and cooldown1 slot 1 becomes 1598.
        zombie.m_21153_(20);
        press(KeyBindingEvent.ABILITY2_KEY);
        assertEquals(8, zombie.m_21223_());
        assertEquals(0, amplifier(zombie, MobEffects.f_19614_, 129));
        assertEquals(0, amplifier(zombie, MobEffects.f_19604_, 179));
        assertEquals(0, amplifier(zombie, MobEffects.f_19610_, 179));
        assertEquals(2, amplifier(zombie, MobEffects.f_19597_, 179));
        assertEquals(2, amplifier(zombie, MobEffects.f_19612_, 179));
        assertEquals(20, far.m_21223_());
        assertEquals(wolf.m_21233_(), wolf.m_21223_());
        assertTrue(wolf.getActiveEffects().isEmpty());
        assertEquals(0, PillagerDagger.getChargesTag(dagger));
        assertEquals(1598, ability(player).getCooldown1(1));
        // Two more hits give 2 charges. Vanish spends them, gives TRUE_INVISIBILITY at amplifier 2
        // for 299 ticks and sets cooldown1 slot 0 to 1398.
        for (int i = 0; i < 2; i++) {
            tick(11);
            player.attack(zombie);
        }
        press(KeyBindingEvent.ABILITY1_KEY);
        assertEquals(2, amplifier(player, ModEffects.TRUE_INVISIBILITY.get(), 299));
        assertEquals(0, PillagerDagger.getChargesTag(dagger));
        assertEquals(1398, ability(player).getCooldown1(0));
    }

    @Test
    void golemGloveTossesWhatItHitsAndSlamsTheTargetInFront() {
        floor();
        Item glove = ModItems.GOLEM_GLOVE.get();
        hold(glove);
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        assertTrue(said(player, "ability_no_target"));
        assertEquals(0, ability(player).getCooldown1(4));
        Zombie zombie = spawn(EntityType.ZOMBIE, 0.5, 0, 2.5);
        ServerPlayer alex = server.join("Alex");
        alex.m_6034_(-3, 0, 0.5);
        // The hit tosses the zombie upward at 0.4 and puts the glove on the player's item
        // cooldown.
        player.attack(zombie);
        assertEquals(0.4, zombie.m_20184_().f_82480_, 1e-6);
        assertTrue(player.m_36335_().m_41519_(glove));
        // On its 30-tick cooldown the glove tosses nobody; after it, a player goes higher.
        player.attack(alex);
        assertEquals(0, alex.m_20184_().f_82480_);
        tick(30);
        alex.m_21153_(20);
        player.attack(alex);
        // A player is tossed at 0.76, against 0.4 for the zombie.
        assertEquals(0.76, alex.m_20184_().f_82480_, 1e-6);
        zombie.m_20334_(0, 0, 0);
        zombie.m_21153_(20);
        // After the slam, zombie.m_6084_() is false, STUN lasts 35 ticks and f_19610_ 25, and the
        // zombie's z motion exceeds 0.4. Cooldown1 slot 4 becomes 1598.
        press(KeyBindingEvent.ABILITY1_KEY);
        assertFalse(zombie.m_6084_());
        assertEquals(0, amplifier(zombie, ModEffects.STUN.get(), 35));
        assertEquals(0, amplifier(zombie, MobEffects.f_19610_, 25));
        assertTrue(zombie.m_20184_().f_82481_ > 0.4);
        assertEquals(1598, ability(player).getCooldown1(4));
    }

    @Test
    void greatEmeraldClimbsTheJobBlocksOnTheAnvilToTheCompletedOne() {
        Item[] blocks = {Items.f_42770_, Items.f_42774_, Items.f_42773_, Items.f_42543_, Items.f_42775_, Items.f_42772_, Items.f_42544_,
                Items.f_42726_, Items.f_42768_, Items.f_42776_, Items.f_42719_, Items.f_42771_, Items.f_42769_};
        AnvilMenu anvil = new AnvilMenu(player);
        player.experienceLevel = 13;
        ItemStack emerald = new ItemStack(ModItems.GREAT_EMERALD.get());
        // Stage n accepts only blocks[n]; the next block in the list (wrapping to index 0 at the
        // end) first gives an empty result. Each step costs one level and one block, so thirteen
        // steps use exactly the 13 levels and each stack of 3 keeps 2.
        for (int n = 0; n < 13; n++) {
            anvil.setInputs(emerald, new ItemStack(blocks[(n + 1) % 13]));
            assertTrue(anvil.getResult().m_41619_());
            ItemStack block = new ItemStack(blocks[n], 3);
            anvil.setInputs(emerald, block);
            assertEquals(1, anvil.getCost());
            assertEquals(1, anvil.getMaterialCost());
            emerald = anvil.takeResult();
            assertEquals(2, block.m_41613_());
            // Out of the anvil the tag is n + 1 and m_41773_ is 13 - n, that is 14 minus the tag
            // (tag 1 gives 13). The last step yields the completed emerald, so these checks skip
            // it.
            if (n < 12) {
                assertEquals(n + 1, GreatEmerald.getProfessionsTag(emerald));
                assertEquals(13 - n, emerald.m_41773_());
            }
        }
        assertTrue(emerald.m_150930_(ModItems.COMPLETED_GREAT_EMERALD.get()));
        assertEquals(0, player.experienceLevel);
        // In an inventory the damage shows the stage: 13 - N.
        ItemStack stage5 = new ItemStack(ModItems.GREAT_EMERALD.get());
        GreatEmerald.putProfessionsTag(stage5, 5);
        player.m_36356_(stage5);
        tick(1);
        // In the inventory after a tick, tag 5 gives 13 - 5 = 8, one less than the anvil's 14 - 5
        // = 9.
        assertEquals(8, player.m_150109_().m_8020_(0).m_41773_());
    }

    @Test
    void suspiciousFlowerWiltsAPointATickAndIsGoneAfterAHundred() {
        player.m_36356_(new ItemStack(ModItems.SUSPICIOUS_FLOWER.get()));
        // m_41773_ rises one per tick to 99 after 99 ticks, and on the hundredth tick the slot is
        // empty.
        tick(99);
        assertEquals(99, player.m_150109_().m_8020_(0).m_41773_());
        tick(1);
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
    }
}
