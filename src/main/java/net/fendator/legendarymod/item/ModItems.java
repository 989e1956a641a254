/*
 * Declares each item of the mod as a supplier held by one DeferredRegister for the legendarymod
 * namespace, and hands that register to an event bus. Nothing is built when the class loads. Each
 * supplier runs only when Forge fires item registration on the bus passed to register, so that
 * call has to happen during mod construction. The RegistryObject fields are usable with get() only
 * after that registration has run. Other code, such as EnderBow, reaches items through these
 * fields and does not create new instances.
 */
package net.fendator.legendarymod.item;

import net.fendator.legendarymod.item.custom.EnderArrowItem;
import net.fendator.legendarymod.item.custom.EnderBow;
import net.fendator.legendarymod.item.custom.EnderScythe;
import net.fendator.legendarymod.item.custom.EnderSpear;
import net.fendator.legendarymod.item.custom.EnderSword;
import net.fendator.legendarymod.item.custom.LostSoul;
import net.fendator.legendarymod.item.custom.NetherHalberd;
import net.fendator.legendarymod.item.custom.NetherHammer;
import net.fendator.legendarymod.item.custom.NetherShield;
import net.fendator.legendarymod.item.custom.NetherSword;
import net.fendator.legendarymod.item.custom.SculkWand;
import net.fendator.legendarymod.item.custom.ScytheSoulHarvester;
import net.fendator.legendarymod.item.custom.SoulsBottle;
import net.fendator.legendarymod.item.custom.WardenHeart;
import net.fendator.legendarymod.item.custom.WardenSword;
import net.fendator.legendarymod.item.pillager_update.CompletedGreatEmerald;
import net.fendator.legendarymod.item.pillager_update.GolemGlove;
import net.fendator.legendarymod.item.pillager_update.GreatEmerald;
import net.fendator.legendarymod.item.pillager_update.PillagerCrossbow;
import net.fendator.legendarymod.item.pillager_update.PillagerDagger;
import net.fendator.legendarymod.item.pillager_update.SuspiciousFlower;
import net.fendator.legendarymod.item.pillager_update.VillagerBook;
import net.fendator.legendarymod.item.pillager_update.arrow.ExplosiveArrowItem;
import net.fendator.legendarymod.item.pillager_update.arrow.HeavyArrowItem;
import net.fendator.legendarymod.item.pillager_update.arrow.HighSpeedArrowItem;
import net.fendator.legendarymod.item.pillager_update.arrow.MarkedArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * All fields below share this one register. Ids must be unique within it, because
     * DeferredRegister rejects a second register call with a name it already holds.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "legendarymod");

    /**
     * The string passed to register becomes the item's id, not the field name. Changing a string
     * changes the id saved in worlds and the resource names tied to it. This lambda reads
     * ModToolTiers.Legendary, so the tier class is initialised, and its tier registered, at the
     * latest when the first of these suppliers runs.
     */
    public static final RegistryObject<Item> WARDEN_SWORD = ITEMS.register("warden_sword",
            () -> new WardenSword(ModToolTiers.Legendary,0,0, new Item.Properties().m_41486_().m_41497_
                    (Rarity.EPIC).setNoRepair()));
    /**
     * Every Legendary-tier weapon here uses the same Properties chain: m_41486_, then m_41497_
     * with Rarity.EPIC, then Forge's setNoRepair. setNoRepair keeps the item from being repaired
     * by combining or in an anvil.
     */
    public static final RegistryObject<Item> SOUL_REAPER = ITEMS.register("soul_reaper",
            () ->new ScytheSoulHarvester(ModToolTiers.Legendary, 0, 0f, new Item.Properties()
                    .m_41486_().m_41497_(Rarity.EPIC).setNoRepair()));
    public static final RegistryObject<Item> LOST_SOUL = ITEMS.register("lost_soul",
            () ->new LostSoul(ModToolTiers.Legendary, 0, 0f, new Item.Properties()
                    .m_41486_().m_41497_(Rarity.EPIC).setNoRepair()));
    public static final RegistryObject<Item> SCULK_WAND = ITEMS.register("sculk_wand",
            () -> new SculkWand(ModToolTiers.Legendary,0,0, new Item.Properties().m_41486_().m_41497_
                    (Rarity.EPIC).setNoRepair()));
    /**
     * The id here is rift, not nether_hammer. Several other ids below also differ from their field
     * names, for example hellfire_sword, dragon_sword, ender_aspect and enchanted_tome.
     */
    public static final RegistryObject<Item> NETHER_HAMMER = ITEMS.register("rift",
            () -> new NetherHammer(ModToolTiers.Legendary,0,0, new Item.Properties().m_41486_().m_41497_
                    (Rarity.EPIC).setNoRepair()));
    public static final RegistryObject<Item> NETHER_SWORD = ITEMS.register("hellfire_sword",
            () -> new NetherSword(ModToolTiers.Legendary,0,0, new Item.Properties().m_41486_().m_41497_
                    (Rarity.EPIC).setNoRepair()));
    public static final RegistryObject<Item> NETHER_HALBERD = ITEMS.register("dead_legion_halberd",
            () -> new NetherHalberd(ModToolTiers.Legendary,0,0, new Item.Properties().m_41486_().m_41497_
                    (Rarity.EPIC).setNoRepair()));
    /**
     * The shield, bow and crossbow take only Properties, with no tier, and add m_41487_(1) to the
     * shared chain. The bow and crossbow also pass -1 to m_41499_.
     */
    public static final RegistryObject<Item> NETHER_SHIELD = ITEMS.register("blazing_shield",
            () -> new NetherShield(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC).setNoRepair().m_41487_(1)));
    public static final RegistryObject<Item> ENDER_SWORD = ITEMS.register("dragon_sword",
            () -> new EnderSword(ModToolTiers.Legendary,0,0, new Item.Properties().m_41486_().m_41497_
                    (Rarity.EPIC).setNoRepair()));
    /**
     * EnderBow never takes arrows from the player. When it fires ender arrows it reads ENDER_ARROW
     * below through this class.
     */
    public static final RegistryObject<Item> ENDER_BOW = ITEMS.register("ender_aspect",
            () -> new EnderBow(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC).setNoRepair().m_41487_(1).m_41499_(-1)
                    ));
    public static final RegistryObject<Item> ENDER_SCYTHE = ITEMS.register("ender_scythe",
            () ->new EnderScythe(ModToolTiers.Legendary, 0, 0f, new Item.Properties()
                    .m_41486_().m_41497_(Rarity.EPIC).setNoRepair()));
    public static final RegistryObject<Item> ENDER_SPEAR = ITEMS.register("ender_fault",
            () -> new EnderSpear(ModToolTiers.Legendary, 0, 0F, new Item.Properties()
                    .m_41486_().m_41497_(Rarity.EPIC).setNoRepair()));
    //******************* PILLAGER UPDATE **********************************
    public static final RegistryObject<Item> PILLAGER_CROSSBOW = ITEMS.register("pillager_crossbow",
            () -> new PillagerCrossbow(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC).setNoRepair().m_41487_(1).m_41499_(-1)));
    public static final RegistryObject<Item> PILLAGER_DAGGER = ITEMS.register("shadow_dagger",
            () -> new PillagerDagger(ModToolTiers.Legendary,0,0, new Item.Properties().m_41486_().m_41497_
                    (Rarity.EPIC).setNoRepair()));
    public static final RegistryObject<Item> VILLAGER_BOOK = ITEMS.register("enchanted_tome",
            () -> new VillagerBook(ModToolTiers.Legendary,0,0, new Item.Properties().m_41486_().m_41497_
                    (Rarity.EPIC).setNoRepair()));
    public static final RegistryObject<Item> GOLEM_GLOVE = ITEMS.register("golem_glove",
            () -> new GolemGlove(ModToolTiers.Legendary,0,0, new Item.Properties().m_41486_().m_41497_
                    (Rarity.EPIC).setNoRepair()));
    /**
     * SUSPICIOUS_FLOWER and GREAT_EMERALD leave out the EPIC rarity and setNoRepair and set their
     * own m_41499_ values, 100 and 13. COMPLETED_GREAT_EMERALD keeps only m_41486_ and
     * m_41487_(1).
     */
    public static final RegistryObject<Item> SUSPICIOUS_FLOWER = ITEMS.register("suspicious_flower",
            () -> new SuspiciousFlower(new Item.Properties().m_41499_(100)));
    public static final RegistryObject<Item> GREAT_EMERALD = ITEMS.register("great_emerald",
            () -> new GreatEmerald(new Item.Properties().m_41486_().m_41487_(1).m_41499_(13)));
    public static final RegistryObject<Item> COMPLETED_GREAT_EMERALD = ITEMS.register("completed_great_emerald",
            () -> new CompletedGreatEmerald(new Item.Properties().m_41486_().m_41487_(1)));
    //******************* ARROWS **********************************
    public static final RegistryObject<Item> MARKED_ARROW = ITEMS.register("marked_arrow",
            () -> new MarkedArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> EXPLOSIVE_ARROW = ITEMS.register("explosive_arrow",
            () -> new ExplosiveArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> HIGH_SPEED_ARROW = ITEMS.register("high_speed_arrow",
            () -> new HighSpeedArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> HEAVY_ARROW = ITEMS.register("heavy_arrow",
            () -> new HeavyArrowItem(new Item.Properties()));
    /**
     * SCULKWAND_PROJECTILE, SOULS_BOTTLE and CRYSTAL_ITEM are plain Item instances with default
     * Properties. Any behaviour tied to them must come from code outside their item class.
     */
    public static final RegistryObject<Item> SCULKWAND_PROJECTILE = ITEMS.register("sculkwand_projectile",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> WARDEN_HEART = ITEMS.register("warden_heart",
            () -> new WardenHeart(new Item.Properties()));
    /**
     * The empty bottle uses the SoulsBottle class, while the filled bottle registered just below
     * is a plain Item.
     */
    public static final RegistryObject<Item> EMPTY_SOULS_BOTTLE = ITEMS.register("empty_souls_bottle",
            () -> new SoulsBottle(new Item.Properties()));
    public static final RegistryObject<Item> SOULS_BOTTLE = ITEMS.register("souls_bottle",
            () -> new Item(new Item.Properties()));
    /**
     * EnderBow casts ENDER_ARROW.get() to ArrowItem each time it fires an ender arrow.
     * EnderArrowItem therefore has to stay an ArrowItem subclass, or that cast fails at the moment
     * of the shot.
     */
    public static final RegistryObject<Item> ENDER_ARROW = ITEMS.register("ender_arrow",
            () -> new EnderArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> CRYSTAL_ITEM = ITEMS.register("crystal_item",
            () -> new Item(new Item.Properties()));

    /**
     * Pass the mod's own event bus here during construction. Until this runs, none of the
     * suppliers above is called and no field above holds an item.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
