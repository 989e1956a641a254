/*
 * Declares six client key mappings that share one category. A mod-bus handler registers all six
 * when RegisterKeyMappingsEvent fires. A Forge-bus handler checks only ABILITY_GUI on each key
 * input event and, when m_90857_ returns true, builds an AbilityGuiScreen. The mappings are static
 * finals, so they exist when the class loads, before the registration handler runs.
 */
package net.fendator.legendarymod.event;

import com.mojang.blaze3d.platform.InputConstants;

import net.fendator.legendarymod.gui.AbilityGuiScreen;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

public class KeyBindingEvent {
    /**
     * Category key shared by all six mappings; Minecraft's controls screen treats a mapping's
     * category as a translation key, so the shown label comes from the language file.
     */
    public static final String KEY_CATEGORY = "key.category.legendarymod";

    /**
     * Default is mouse button code 1, not a keyboard key; the other five use GLFW key codes, and
     * two pairs share a default key (R for ABILITY2_KEY and BOW_ABILITY2_KEY, G for
     * BOW_ABILITY1_KEY and SHIELD_KEY).
     */
    public static final KeyMapping ABILITY1_KEY = new KeyMapping("key.legendarymod.ability1",
            KeyConflictContext.IN_GAME, InputConstants.Type.MOUSE, 1, KEY_CATEGORY);
    public static final KeyMapping ABILITY2_KEY = new KeyMapping("key.legendarymod.ability2",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_R, KEY_CATEGORY);
    public static final KeyMapping BOW_ABILITY1_KEY = new KeyMapping("key.legendarymod.bow_ability1",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_G, KEY_CATEGORY);
    public static final KeyMapping BOW_ABILITY2_KEY = new KeyMapping("key.legendarymod.bow_ability2",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_R, KEY_CATEGORY);
    public static final KeyMapping SHIELD_KEY = new KeyMapping("key.legendarymod.shield",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_G, KEY_CATEGORY);
    public static final KeyMapping ABILITY_GUI = new KeyMapping("key.legendarymod.ability_gui",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_ALT, KEY_CATEGORY);


    /**
     * Listens on the mod bus, client side only, because RegisterKeyMappingsEvent is fired there; a
     * mapping left out of onKeyRegister is not registered by this code.
     */
    @Mod.EventBusSubscriber(modid = "legendarymod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModBusEvents {
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(ABILITY1_KEY);
            event.register(ABILITY2_KEY);
            event.register(BOW_ABILITY1_KEY);
            event.register(BOW_ABILITY2_KEY);
            event.register(SHIELD_KEY);
            event.register(ABILITY_GUI);
        }
    }

    /**
     * With no bus argument this class listens on the default Forge bus, where InputEvent.Key is
     * fired for each key event.
     */
    @Mod.EventBusSubscriber(modid = "legendarymod", value = Dist.CLIENT)
    public static class ClientForgeEvents {
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // Only ABILITY_GUI is tested here; each true result from m_90857_ builds a fresh
            // AbilityGuiScreen and hands it to m_91152_.
            if (ABILITY_GUI.m_90857_()) {
                Minecraft.m_91087_().m_91152_(new AbilityGuiScreen());
            }
        }
    }
}
