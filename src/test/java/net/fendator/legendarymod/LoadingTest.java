/*
 * Checks in the game host from HostTest that the mod's registrations, creative tab contents,
 * held-weapon attribute values and config file handling come out as expected. The tests read
 * shared game state. The registries and tabs are read as filled. The host's player has its main
 * hand overwritten item by item. The Config fields are changed by a rewritten config file plus
 * ConfigTracker.reload, and a second reload restores them.
 */
package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.item.custom.EnderBow;
import net.fendator.legendarymod.item.custom.NetherHammer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends HostTest {
    /**
     * Counts the ids of one registry whose m_135827_ string equals "legendarymod". Entries under
     * any other value add nothing, so the counts below cover only this mod.
     */
    private static long modEntries(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.m_135827_().equals("legendarymod")).count();
    }

    @Test
    void everyDeferredRegisterIsFilled() {
        assertInstanceOf(NetherHammer.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("legendarymod", "rift")));
        assertInstanceOf(EnderBow.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("legendarymod", "ender_aspect")));
        // These counts are exact, so registering one more item, block, entity type, effect, sound
        // or particle under this id breaks the matching assertion. Recipe serializers are only
        // checked for the one key.
        assertEquals(29, modEntries(ForgeRegistries.ITEMS.vanilla()));
        assertEquals(1, modEntries(ForgeRegistries.BLOCKS.vanilla()));
        assertEquals(12, modEntries(ForgeRegistries.ENTITY_TYPES.vanilla()));
        assertEquals(13, modEntries(ForgeRegistries.MOB_EFFECTS.vanilla()));
        assertEquals(2, modEntries(ForgeRegistries.SOUND_EVENTS.vanilla()));
        assertTrue(ForgeRegistries.RECIPE_SERIALIZERS.containsKey(new ResourceLocation("legendarymod", "locked_recipe")));
        assertEquals(4, modEntries(ForgeRegistries.PARTICLE_TYPES.vanilla()));
        assertEquals(1, modEntries(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
    }

    @Test
    void creativeTabsGetTheWeaponsAndIngredientsInOrder() {
        // assertEquals on two lists compares length and order, so the combat tab must show exactly
        // these sixteen items in this sequence. Any extra entry or a reorder fails the test.
        List<Item> combat = CreativeModeTabs.tab(CreativeModeTabs.f_256797_).getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        assertEquals(List.of(ModItems.WARDEN_SWORD.get(), ModItems.SOUL_REAPER.get(), ModItems.LOST_SOUL.get(), ModItems.SCULK_WAND.get(),
                ModItems.NETHER_HAMMER.get(), ModItems.NETHER_SWORD.get(), ModItems.NETHER_HALBERD.get(), ModItems.NETHER_SHIELD.get(),
                ModItems.ENDER_SWORD.get(), ModItems.ENDER_BOW.get(), ModItems.ENDER_SCYTHE.get(), ModItems.ENDER_SPEAR.get(),
                ModItems.PILLAGER_CROSSBOW.get(), ModItems.PILLAGER_DAGGER.get(), ModItems.VILLAGER_BOOK.get(), ModItems.GOLEM_GLOVE.get()), combat);
        // The same rule holds for the ingredients tab: five items, warden heart first and
        // completed great emerald last.
        List<Item> ingredients = CreativeModeTabs.tab(CreativeModeTabs.f_256968_).getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        assertEquals(List.of(ModItems.WARDEN_HEART.get(), ModItems.EMPTY_SOULS_BOTTLE.get(), ModItems.SOULS_BOTTLE.get(),
                ModItems.GREAT_EMERALD.get(), ModItems.COMPLETED_GREAT_EMERALD.get()), ingredients);
    }

    /**
     * Puts the stack in the main hand, runs one tick, then reads the two attribute values in a
     * fixed order. The same player is used for every call, so each stack replaces the one before
     * it.
     */
    private double[] statsHolding(ItemStack stack) {
        player.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, stack);
        tick(1);
        return new double[]{player.m_21051_(Attributes.f_22281_).m_22135_(), player.m_21051_(Attributes.f_22283_).m_22135_()};
    }

    @Test
    void eachMeleeWeaponHasItsConfiguredStatsInTheMainHand() {
        // Thirteen items, each with a pair in the order statsHolding returns. The warden sword's
        // first number equals Config.warden_sword_damage (10) and the golem glove's second equals
        // Config.golem_glove_attack_speed (0.9), the defaults the config test checks. The ender
        // bow, pillager crossbow and villager book from the combat tab have no entry and are not
        // checked.
        Map<Item, double[]> defaults = Map.ofEntries(Map.entry(ModItems.LOST_SOUL.get(), new double[]{7, 1.8}),
                Map.entry(ModItems.WARDEN_SWORD.get(), new double[]{10, 1.6}), Map.entry(ModItems.SOUL_REAPER.get(), new double[]{9, 1.2}),
                Map.entry(ModItems.SCULK_WAND.get(), new double[]{5, 1.2}), Map.entry(ModItems.NETHER_SWORD.get(), new double[]{10, 1.6}),
                Map.entry(ModItems.NETHER_HAMMER.get(), new double[]{11, 1.0}), Map.entry(ModItems.NETHER_HALBERD.get(), new double[]{13, 0.8}),
                Map.entry(ModItems.NETHER_SHIELD.get(), new double[]{5, 1.2}), Map.entry(ModItems.ENDER_SPEAR.get(), new double[]{9, 1.4}),
                Map.entry(ModItems.ENDER_SCYTHE.get(), new double[]{9, 1.2}), Map.entry(ModItems.ENDER_SWORD.get(), new double[]{9, 1.6}),
                Map.entry(ModItems.PILLAGER_DAGGER.get(), new double[]{7, 1.75}), Map.entry(ModItems.GOLEM_GLOVE.get(), new double[]{12, 0.9}));
        // Map.ofEntries gives no iteration order, which does not matter since each item is checked
        // on its own. The 1e-6 tolerance absorbs floating error in values such as 1.8 or 1.75, and
        // item.toString() names the failing item.
        defaults.forEach((item, expected) -> assertArrayEquals(expected, statsHolding(new ItemStack(item)), 1e-6, item.toString()));
    }

    @Test
    void configFileValuesReplaceDefaultsAndOutOfRangeFallsBack() throws Exception {
        // The defaults must hold before the file is written, so the later asserts show a change
        // made by the reload.
        assertEquals(10, Config.warden_sword_damage);
        assertEquals(0.9, Config.golem_glove_attack_speed);
        // An existing config folder and file are put back as they were.
        Path file = Path.of("config", "legendarymod-common.toml");
        boolean hadFolder = Files.isDirectory(file.getParent());
        // null records that no file existed, which the finally block uses to choose between
        // writing the bytes back and deleting the file.
        byte[] had = Files.exists(file) ? Files.readAllBytes(file) : null;
        Files.createDirectories(file.getParent());
        // 12.5 is accepted. -3 for the glove's attack speed is out of range, so after the reload
        // its field still holds 0.9.
        Files.writeString(file, "warden_sword_damage = 12.5\ngolem_glove_attack_speed = -3\n");
        try {
            ConfigTracker.reload();
            assertEquals(12.5, Config.warden_sword_damage);
            assertEquals(0.9, Config.golem_glove_attack_speed);
        } finally {
            // The file is restored or removed before the folder, since Files.delete fails on a
            // directory that still holds entries. The reload comes last so it reads the restored
            // state.
            if (had != null) Files.write(file, had);
            else Files.delete(file);
            if (!hadFolder) Files.delete(file.getParent());
            ConfigTracker.reload();
        }
        // Checked outside the try, this shows the second reload brought the defaults back and no
        // value written by this test lingers for later tests.
        assertEquals(10, Config.warden_sword_damage);
    }
}
