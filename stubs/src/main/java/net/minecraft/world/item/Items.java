// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Items: plain, the vanilla items legendarymod names, registered under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /**
     * Apart from the two swords, three arrows and the iron helmet's 165 durability, every entry is
     * a plain item with default properties, unlike the game, where armour, tools and the fishing
     * rod wear out, porkchop is food, blocks can be placed and ender pearls stack to 16.
     */
    public static final Item f_41852_ = reg("air"), f_41870_ = reg("white_wool"), f_41996_ = reg("tnt"), f_42127_ = reg("barrier"),
            f_42383_ = reg("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties())),
            f_42425_ = reg("stone_sword", new SwordItem(Tiers.STONE, 3, -2.4F, new Item.Properties())),
            f_42385_ = reg("iron_pickaxe"), f_42402_ = reg("feather"), f_42405_ = reg("wheat"),
            f_42412_ = reg("arrow", new ArrowItem(new Item.Properties())),
            f_42737_ = reg("spectral_arrow", new ArrowItem(new Item.Properties())),
            f_42738_ = reg("tipped_arrow", new ArrowItem(new Item.Properties())),
            f_42416_ = reg("iron_ingot"), f_42454_ = reg("leather"),
            f_42468_ = reg("iron_helmet", new Item(new Item.Properties().m_41499_(165))), f_42469_ = reg("iron_chestplate"), f_42470_ = reg("iron_leggings"), f_42471_ = reg("iron_boots"),
            f_42472_ = reg("diamond_helmet"), f_42473_ = reg("diamond_chestplate"), f_42474_ = reg("diamond_leggings"), f_42475_ = reg("diamond_boots"),
            f_42485_ = reg("porkchop"), f_42523_ = reg("fishing_rod"), f_42543_ = reg("brewing_stand"), f_42544_ = reg("cauldron"),
            f_42545_ = reg("ender_eye"), f_42616_ = reg("emerald"), f_42676_ = reg("map"), f_42688_ = reg("firework_rocket"),
            f_42690_ = reg("enchanted_book"), f_42719_ = reg("loom"), f_42726_ = reg("composter"), f_42768_ = reg("barrel"),
            f_42769_ = reg("smoker"), f_42770_ = reg("blast_furnace"), f_42771_ = reg("cartography_table"), f_42772_ = reg("fletching_table"),
            f_42773_ = reg("grindstone"), f_42774_ = reg("lectern"), f_42775_ = reg("smithing_table"), f_42776_ = reg("stonecutter"),
            STICK = reg("stick"), DIAMOND = reg("diamond"), NETHERITE_INGOT = reg("netherite_ingot"), BLAZE_ROD = reg("blaze_rod"),
            ENDER_PEARL = reg("ender_pearl"), ECHO_SHARD = reg("echo_shard"), NETHER_STAR = reg("nether_star"), STRING = reg("string"),
            OBSIDIAN = reg("obsidian"), STONE = reg("stone"), COBBLESTONE = reg("cobblestone"), GOLD_INGOT = reg("gold_ingot"),
            BONE = reg("bone"), SCULK = reg("sculk"), BOOK = reg("book");

    private static Item reg(String id) { return reg(id, new Item(new Item.Properties())); }
    private static Item reg(String id, Item item) { return BuiltInRegistries.f_257033_.register(new ResourceLocation(id), item); }
}
