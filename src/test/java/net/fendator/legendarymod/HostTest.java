package net.fendator.legendarymod;

import net.fendator.legendarymod.capability.PlayerAbility;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;

/**
 * The host's single-player game: the mod is loaded once per JVM, and each test opens a fresh world with one player
 * (at 0.5, 0, 0.5, looking along +z; the world is air until a test places blocks).
 */
public abstract class HostTest {
    protected final Minecraft minecraft = Minecraft.m_91087_();
    protected IntegratedServer server;
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeEach
    void openWorld() {
        ModLoader.loadMods();
        // Each mapping is polled until it returns false, so presses queued in an earlier test
        // cannot fire in this one.
        for (KeyMapping key : minecraft.f_91066_.keyMappings) while (key.m_90857_()) { }
        server = new IntegratedServer(minecraft);
        level = server.m_129783_();
        player = server.join("Dev");
    }

    protected void tick(int ticks) {
        // One runTick is one game tick; every tick count in the tests relies on this.
        for (int i = 0; i < ticks; i++) minecraft.runTick();
    }

    /** A key press, then one game tick. */
    protected void press(KeyMapping key) {
        minecraft.pressKey(key);
        tick(1);
    }

    /** A line typed as the player's chat, as the start runs it: the player is an operator (level 4). */
    protected CommandSourceStack command(String line) {
        CommandSourceStack source = new CommandSourceStack(level, player, 4);
        // The source is returned so a caller can inspect it after the command has run.
        server.getCommands().performPrefixedCommand(source, line);
        return source;
    }

    protected ItemStack hold(Item item) {
        ItemStack stack = new ItemStack(item);
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        // The same stack is returned so a test can read its state later.
        return stack;
    }

    protected <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /** A stone floor, 21 by 21 blocks around the spawn, under y = 0. */
    protected void floor() {
        for (int x = -10; x <= 10; x++) for (int z = -10; z <= 10; z++) level.m_7731_(new BlockPos(x, -1, z), Blocks.f_50069_.m_49966_(), 3);
    }

    protected static int count(Player p, Item item) {
        int n = 0;
        // Matching stacks in every slot are summed, so 3 in one slot and 6 in another count as 9.
        for (int i = 0; i < p.m_150109_().m_6643_(); i++) if (p.m_150109_().m_8020_(i).m_150930_(item)) n += p.m_150109_().m_8020_(i).m_41613_();
        return n;
    }

    /** The text of the player's last action-bar message. */
    protected String lastActionBar() {
        // With no messages the index is -1, and get throws IndexOutOfBoundsException.
        return player.actionBarMessages.get(player.actionBarMessages.size() - 1).getString();
    }

    protected static PlayerAbility ability(Player p) {
        // Throws NoSuchElementException when the player lacks the ability capability.
        return p.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).resolve().orElseThrow();
    }
}
