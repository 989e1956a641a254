package net.fendator.legendarymod;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;

/** The host's single-player game: the mod is loaded once per JVM, and each test opens a fresh world with one player. */
public abstract class HostTest {
    protected final Minecraft minecraft = Minecraft.m_91087_();
    protected IntegratedServer server;
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeEach
    void openWorld() {
        ModLoader.loadMods();
        for (KeyMapping key : minecraft.f_91066_.keyMappings) while (key.m_90857_()) { }
        server = new IntegratedServer(minecraft);
        level = server.m_129783_();
        player = server.join("Dev");
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) minecraft.runTick();
    }

    /** A line typed as the player's chat, as the start runs it: the player is an operator (level 4). */
    protected CommandSourceStack command(String line) {
        CommandSourceStack source = new CommandSourceStack(level, player, 4);
        server.getCommands().performPrefixedCommand(source, line);
        return source;
    }

    protected ItemStack hold(Item item) {
        ItemStack stack = new ItemStack(item);
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        return stack;
    }
}
