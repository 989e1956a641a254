// Stand-in for Minecraft 1.20.1 net.minecraft.client.main.Main: the start. Loads the mod, opens a single-player world
// with one operator player, and runs each line of standard input as that player's chat; end of input stops it.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws IOException {
        // The first argument is the player name; Minecraft instead reads named options such as
        // --username.
        String name = args.length > 0 ? args[0] : "Player";
        ModLoader.loadMods();
        Minecraft minecraft = Minecraft.m_91087_();
        IntegratedServer server = new IntegratedServer(minecraft);
        ServerPlayer player = server.join(name);
        System.out.println("Single-player world open as " + name + " (operator). Type chat or /commands; end of input quits.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.startsWith("/")) {
                // A single-player world with cheats makes its owner an operator (permission level 4).
                CommandSourceStack source = new CommandSourceStack(server.m_129783_(), player, 4).withFeedback(c -> System.out.println(c.getString()));
                server.getCommands().performPrefixedCommand(source, line);
            } else if (!line.isEmpty()) {
                Component message = Component.m_237113_("<" + name + "> " + line);
                server.m_6846_().m_11314_().forEach(p -> p.m_213846_(message));
                System.out.println(message.getString());
            }
            minecraft.runTick();
        }
    }
}
