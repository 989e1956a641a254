package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.StreamSupport;
import net.fendator.legendarymod.capability.ClientPlayerAbility;
import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.item.custom.EnderBow;
import net.fendator.legendarymod.item.custom.NetherHammer;
import net.fendator.legendarymod.item.custom.NetherSword;
import net.fendator.legendarymod.item.pillager_update.VillagerBook;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.DataSyncPacket;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.EntityRenderers;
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
    private static long modEntries(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.m_135827_().equals("legendarymod")).count();
    }

    @Test
    void everyDeferredRegisterIsFilledAndSetupRuns() {
        assertInstanceOf(NetherHammer.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("legendarymod", "rift")));
        assertInstanceOf(EnderBow.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("legendarymod", "ender_aspect")));
        assertEquals(29, modEntries(ForgeRegistries.ITEMS.vanilla()));
        assertEquals(1, modEntries(ForgeRegistries.BLOCKS.vanilla()));
        assertEquals(12, modEntries(ForgeRegistries.ENTITY_TYPES.vanilla()));
        assertEquals(13, modEntries(ForgeRegistries.MOB_EFFECTS.vanilla()));
        assertEquals(2, modEntries(ForgeRegistries.SOUND_EVENTS.vanilla()));
        assertTrue(ForgeRegistries.RECIPE_SERIALIZERS.containsKey(new ResourceLocation("legendarymod", "locked_recipe")));
        assertEquals(4, modEntries(ForgeRegistries.PARTICLE_TYPES.vanilla()));
        assertEquals(1, modEntries(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        // commonSetup registered the channel; the client setup bound the renderers.
        ModMessages.sendToPlayer(new DataSyncPacket(5, 3), player);
        assertEquals(5, ClientPlayerAbility.getCooldown(3));
        assertTrue(EntityRenderers.getProviders().containsKey(ModEntities.BLACK_HOLE.get()));
    }

    @Test
    void creativeTabsGetTheWeaponsAndIngredientsInOrder() {
        List<Item> combat = CreativeModeTabs.tab(CreativeModeTabs.f_256797_).getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        assertEquals(List.of(ModItems.WARDEN_SWORD.get(), ModItems.SOUL_REAPER.get(), ModItems.LOST_SOUL.get(), ModItems.SCULK_WAND.get(),
                ModItems.NETHER_HAMMER.get(), ModItems.NETHER_SWORD.get(), ModItems.NETHER_HALBERD.get(), ModItems.NETHER_SHIELD.get(),
                ModItems.ENDER_SWORD.get(), ModItems.ENDER_BOW.get(), ModItems.ENDER_SCYTHE.get(), ModItems.ENDER_SPEAR.get(),
                ModItems.PILLAGER_CROSSBOW.get(), ModItems.PILLAGER_DAGGER.get(), ModItems.VILLAGER_BOOK.get(), ModItems.GOLEM_GLOVE.get()), combat);
        List<Item> ingredients = CreativeModeTabs.tab(CreativeModeTabs.f_256968_).getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        assertEquals(List.of(ModItems.WARDEN_HEART.get(), ModItems.EMPTY_SOULS_BOTTLE.get(), ModItems.SOULS_BOTTLE.get(),
                ModItems.GREAT_EMERALD.get(), ModItems.COMPLETED_GREAT_EMERALD.get()), ingredients);
    }

    private double[] statsHolding(ItemStack stack) {
        player.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, stack);
        tick(1);
        return new double[]{player.m_21051_(Attributes.f_22281_).m_22135_(), player.m_21051_(Attributes.f_22283_).m_22135_()};
    }

    @Test
    void eachMeleeWeaponHasItsConfiguredStatsInTheMainHand() {
        Map<Item, double[]> defaults = Map.ofEntries(Map.entry(ModItems.LOST_SOUL.get(), new double[]{7, 1.8}),
                Map.entry(ModItems.WARDEN_SWORD.get(), new double[]{10, 1.6}), Map.entry(ModItems.SOUL_REAPER.get(), new double[]{9, 1.2}),
                Map.entry(ModItems.SCULK_WAND.get(), new double[]{5, 1.2}), Map.entry(ModItems.NETHER_SWORD.get(), new double[]{10, 1.6}),
                Map.entry(ModItems.NETHER_HAMMER.get(), new double[]{11, 1.0}), Map.entry(ModItems.NETHER_HALBERD.get(), new double[]{13, 0.8}),
                Map.entry(ModItems.NETHER_SHIELD.get(), new double[]{5, 1.2}), Map.entry(ModItems.ENDER_SPEAR.get(), new double[]{9, 1.4}),
                Map.entry(ModItems.ENDER_SCYTHE.get(), new double[]{9, 1.2}), Map.entry(ModItems.ENDER_SWORD.get(), new double[]{9, 1.6}),
                Map.entry(ModItems.PILLAGER_DAGGER.get(), new double[]{7, 1.75}), Map.entry(ModItems.GOLEM_GLOVE.get(), new double[]{12, 0.9}));
        defaults.forEach((item, expected) -> assertArrayEquals(expected, statsHolding(new ItemStack(item)), 1e-6, item.toString()));

        ItemStack charged = new ItemStack(ModItems.NETHER_SWORD.get());
        NetherSword.setCharged(charged, true);
        assertArrayEquals(new double[]{20, 1.8}, statsHolding(charged), 1e-6);
        ItemStack tome = new ItemStack(ModItems.VILLAGER_BOOK.get());
        assertArrayEquals(new double[]{5, 1.2}, statsHolding(tome), 1e-6);
        VillagerBook.putSpellTag(tome, 1);
        assertArrayEquals(new double[]{2, 1.2}, statsHolding(tome), 1e-6);
        // Other slots keep the tier's (sword) modifiers: none off the main hand.
        assertTrue(ModItems.WARDEN_SWORD.get().getAttributeModifiers(net.minecraft.world.entity.EquipmentSlot.OFFHAND, new ItemStack(ModItems.WARDEN_SWORD.get())).isEmpty());
    }

    @Test
    void configFileValuesReplaceDefaultsAndOutOfRangeFallsBack() throws Exception {
        assertEquals(10, Config.warden_sword_damage);
        assertEquals(0.9, Config.golem_glove_attack_speed);
        Path file = Path.of("config", "legendarymod-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "warden_sword_damage = 12.5\ngolem_glove_attack_speed = -3\n");
        try {
            ConfigTracker.reload();
            assertEquals(12.5, Config.warden_sword_damage);
            assertEquals(0.9, Config.golem_glove_attack_speed);
        } finally {
            Files.delete(file);
            Files.delete(file.getParent());
            ConfigTracker.reload();
        }
        assertEquals(10, Config.warden_sword_damage);
    }

    @Test
    void theStartRunsTypedCommandsUntilEndOfInput() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("/nosuchcommand\n/itemcraftlimit enable\n".getBytes()));
            System.setOut(new PrintStream(printed, true));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Unknown or incomplete command"), printed.toString());
        assertTrue(printed.toString().contains("item craft limit enable"), printed.toString());
    }
}
